/*
 * Permission to read the planning of a single portfolio. The name passed up equals the class name
 * and the partition argument is null. The portfolio key is stored as given, so it may be null, as
 * the absence portfolio key is.
 */
package com.drasavo.crm.shared.core.employee.portfolio.planning;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.employee.portfolio.PortfolioKey;

/**
 * Permission on single items, checked by the row level check on portfolioKey.
 */
public class ReadPortfolioPlanningPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final PortfolioKey m_portfolioKey;

  public ReadPortfolioPlanningPermission(PortfolioKey portfolioKey) {
    super("ReadPortfolioPlanningPermission", null);
    m_portfolioKey = portfolioKey;
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }
}
