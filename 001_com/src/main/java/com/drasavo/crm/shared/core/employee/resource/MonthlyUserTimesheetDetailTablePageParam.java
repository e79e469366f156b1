package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.employee.EmployeeKey;
import java.io.Serializable;

public class MonthlyUserTimesheetDetailTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey m_employeeKey;
  private Object m_month;

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public Object getMonth() {
    return m_month;
  }
}
