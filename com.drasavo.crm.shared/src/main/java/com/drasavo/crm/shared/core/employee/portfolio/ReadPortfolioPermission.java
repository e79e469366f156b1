/*
 * Permission to read a single portfolio. The name passed up equals the class name and the
 * partition argument is null. The held portfolio key is stored as given, without a null check.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on portfolioKey.
 */
public class ReadPortfolioPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final PortfolioKey m_portfolioKey;

  public ReadPortfolioPermission(PortfolioKey portfolioKey) {
    super("ReadPortfolioPermission", null);
    m_portfolioKey = portfolioKey;
  }

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }
}
