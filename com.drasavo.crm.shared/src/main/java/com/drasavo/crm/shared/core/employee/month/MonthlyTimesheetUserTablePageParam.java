/*
 * Parameter for the monthly timesheet user table page: the month to show, which stays null until
 * set and is not checked here.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.util.Date;
import java.io.Serializable;

public class MonthlyTimesheetUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Date m_month;

  public Date getMonth() {
    return m_month;
  }

  public void setMonth(Date month) {
    m_month = month;
  }
}
