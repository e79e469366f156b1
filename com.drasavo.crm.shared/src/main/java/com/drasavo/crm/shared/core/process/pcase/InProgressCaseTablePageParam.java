/*
 * Query parameters for the in-progress case table page that add no fields to their base.
 */
package com.drasavo.crm.shared.core.process.pcase;


public class InProgressCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
}
