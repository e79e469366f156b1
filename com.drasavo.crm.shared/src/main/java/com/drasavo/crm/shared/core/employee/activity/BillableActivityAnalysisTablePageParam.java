/*
 * Adds no fields to the inherited current date; only the type is distinct.
 */
package com.drasavo.crm.shared.core.employee.activity;

public class BillableActivityAnalysisTablePageParam extends AbstractActivityAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
}
