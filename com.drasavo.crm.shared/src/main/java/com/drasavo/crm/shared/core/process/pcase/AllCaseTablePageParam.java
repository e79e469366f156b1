/*
 * Parameter for the all-cases table page, adding nothing to its base.
 */
package com.drasavo.crm.shared.core.process.pcase;


public class AllCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
}
