/*
 * Table page parameter for the aggregated not-billable analysis; inherits everything from its
 * base.
 */
package com.drasavo.crm.shared.core.employee.activity;

public class NotBillableAggregatedActivityAnalysisTablePageParam extends AbstractActivityAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
}
