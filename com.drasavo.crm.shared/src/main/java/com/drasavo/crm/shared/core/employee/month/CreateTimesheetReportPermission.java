/*
 * Permission object tied to one EmployeeMonthKey, fixed at construction and returned by
 * getEmployeeMonthKey. The superclass gets the constant name "CreateTimesheetReportPermission" and
 * null; the key, which pairs an employee with a month, is stored as given.
 */
package com.drasavo.crm.shared.core.employee.month;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on employeeMonthKey.
 */
public class CreateTimesheetReportPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final EmployeeMonthKey m_employeeMonthKey;

  public CreateTimesheetReportPermission(EmployeeMonthKey employeeMonthKey) {
    super("CreateTimesheetReportPermission", null);
    m_employeeMonthKey = employeeMonthKey;
  }

  public EmployeeMonthKey getEmployeeMonthKey() {
    return m_employeeMonthKey;
  }
}
