/*
 * Carries the arguments for opening a monthly timesheet form: an employee key, a month and an
 * employee month key. The class only stores and returns what callers set. It checks none of the
 * values, and all three start as null.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.util.Date;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class MonthlyTimesheetFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey m_employeeKey;
  private Date m_month;
  private EmployeeMonthKey m_employeeMonthKey;

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }

  public Date getMonth() {
    return m_month;
  }

  public void setMonth(Date month) {
    m_month = month;
  }

  public EmployeeMonthKey getEmployeeMonthKey() {
    return m_employeeMonthKey;
  }

  public void setEmployeeMonthKey(EmployeeMonthKey employeeMonthKey) {
    m_employeeMonthKey = employeeMonthKey;
  }
}
