/*
 * Serializable parameter holder for the user timesheet detail page: the employee month to show and
 * a flag for row colouring.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import java.io.Serializable;

public class UserTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeMonthKey m_employeeMonthKey;
  /**
   * A primitive boolean, so it is false until setColorRows(true) is called.
   */
  private boolean m_colorRows;

  public EmployeeMonthKey getEmployeeMonthKey() {
    return m_employeeMonthKey;
  }

  public void setEmployeeMonthKey(EmployeeMonthKey employeeMonthKey) {
    m_employeeMonthKey = employeeMonthKey;
  }

  public boolean isColorRows() {
    return m_colorRows;
  }

  public void setColorRows(boolean colorRows) {
    m_colorRows = colorRows;
  }
}
