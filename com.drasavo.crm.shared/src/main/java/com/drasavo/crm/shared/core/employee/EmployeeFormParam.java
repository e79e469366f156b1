/*
 * Carries the employee key that the process service's prepareCreate and load receive to pick the
 * employee a form works on.
 */
package com.drasavo.crm.shared.core.employee;

import java.io.Serializable;

public class EmployeeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey m_employeeKey;

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }
}
