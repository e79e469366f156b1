/*
 * Permission to read the planning of a single employee. The name passed up equals the class name
 * and the partition argument is null. The employee key is stored as given, without a null check.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.employee.EmployeeKey;

/**
 * Permission on single items, checked by the row level check on employeeKey.
 */
public class ReadEmployeePlanningPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final EmployeeKey m_employeeKey;

  public ReadEmployeePlanningPermission(EmployeeKey employeeKey) {
    super("ReadEmployeePlanningPermission", null);
    m_employeeKey = employeeKey;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }
}
