/*
 * Empty serializable parameter object for the timesheet report statistic table page; it carries no
 * values.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.io.Serializable;

public class TimesheetReportStatisticTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
