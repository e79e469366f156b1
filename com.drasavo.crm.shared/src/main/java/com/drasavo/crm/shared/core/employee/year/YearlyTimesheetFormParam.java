/*
 * Serializable parameter for opening the yearly timesheet form, holding the employee, the year and
 * a combined EmployeeYearKey as three independent fields.
 */
package com.drasavo.crm.shared.core.employee.year;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class YearlyTimesheetFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey m_employeeKey;
  private Long m_year;
  /**
   * Not derived from the employee and year fields; setting only those leaves this null, and
   * nothing keeps the three in sync.
   */
  private EmployeeYearKey m_employeeYearKey;

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }

  public Long getYear() {
    return m_year;
  }

  public void setYear(Long year) {
    m_year = year;
  }

  public EmployeeYearKey getEmployeeYearKey() {
    return m_employeeYearKey;
  }

  public void setEmployeeYearKey(EmployeeYearKey employeeYearKey) {
    m_employeeYearKey = employeeYearKey;
  }
}
