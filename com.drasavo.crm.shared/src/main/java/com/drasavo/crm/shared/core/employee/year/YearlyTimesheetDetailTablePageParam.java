/*
 * Serializable parameter for the detail page, holding an Integer year that is null until set,
 * whereas the form parameter and EmployeeYearKey use Long.
 */
package com.drasavo.crm.shared.core.employee.year;

import java.io.Serializable;

public class YearlyTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Integer m_year;

  public Integer getYear() {
    return m_year;
  }

  public void setYear(Integer year) {
    m_year = year;
  }
}
