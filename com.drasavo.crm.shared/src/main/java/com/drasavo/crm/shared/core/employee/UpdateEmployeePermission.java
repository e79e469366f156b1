/*
 * Permission object with the fixed name UpdateEmployeePermission, carrying one final employee key
 * that the row-level check reads through getEmployeeKey.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on employeeKey.
 */
public class UpdateEmployeePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final EmployeeKey m_employeeKey;

  public UpdateEmployeePermission(EmployeeKey employeeKey) {
    // The key is taken as given, null included, and cannot be changed later because the field is
    // final.
    super("UpdateEmployeePermission", null);
    m_employeeKey = employeeKey;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }
}
