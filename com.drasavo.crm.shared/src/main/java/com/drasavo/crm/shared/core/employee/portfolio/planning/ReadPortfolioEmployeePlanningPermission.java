/*
 * Permission to read one employee's planning within one portfolio, holding both keys as given.
 * Either may be null. ABSENCE_PORTFOLIO_KEY is null, so a permission for the absence portfolio
 * carries a null portfolio key. The name passed up equals the class name and the partition
 * argument is null.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

/**
 * Permission on single items, checked by the row level check on employeeKey, portfolioKey.
 */
public class ReadPortfolioEmployeePlanningPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final EmployeeKey m_employeeKey;
  private final PortfolioKey m_portfolioKey;

  public ReadPortfolioEmployeePlanningPermission(EmployeeKey employeeKey, PortfolioKey portfolioKey) {
    super("ReadPortfolioEmployeePlanningPermission", null);
    m_employeeKey = employeeKey;
    m_portfolioKey = portfolioKey;
  }

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }
}
