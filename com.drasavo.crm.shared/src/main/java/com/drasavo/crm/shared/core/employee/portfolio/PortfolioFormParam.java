/*
 * Serializable holder of the key of the portfolio a portfolio form works on; nothing here checks
 * the key, so it may be null.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import java.io.Serializable;

public class PortfolioFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private PortfolioKey m_portfolioKey;

  public PortfolioKey getPortfolioKey() {
    return m_portfolioKey;
  }

  public void setPortfolioKey(PortfolioKey portfolioKey) {
    m_portfolioKey = portfolioKey;
  }
}
