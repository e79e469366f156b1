package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.employee.month.EmployeeMonthKey;
import java.io.Serializable;

public class UserTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeMonthKey m_employeeMonthKey;
  private boolean m_colorRows;

  public EmployeeMonthKey getEmployeeMonthKey() {
    return m_employeeMonthKey;
  }

  public boolean isColorRows() {
    return m_colorRows;
  }
}
