/*
 * Lookup call answered by the service registered for IPortfolioLookupService. It carries an
 * optional array of portfolio keys to leave out of the results. That array is stored as given and
 * may be null.
 */
package com.drasavo.crm.shared.core.employee.portfolio;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PortfolioLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private PortfolioKey[] m_ignorePortfolioKeys;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPortfolioLookupService.class;
  }

  public PortfolioKey[] getIgnorePortfolioKeys() {
    return m_ignorePortfolioKeys;
  }

  public void setIgnorePortfolioKeys(PortfolioKey[] ignorePortfolioKeys) {
    m_ignorePortfolioKeys = ignorePortfolioKeys;
  }
}
