/*
 * Lookup call for portfolios not yet in use, carrying a smartPriv filter and an array of used
 * portfolio numbers to IPortfolioNotUsedLookupService. The used-portfolios field is never null:
 * the constructor and the setter both fall back to the one-element array {-1}. smartPriv has no
 * default and stays null until set.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PortfolioNotUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PortfolioNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;
  private Long[] m_usedPortfolios;

  public PortfolioNotUsedLookupCall() {
    m_usedPortfolios = new Long[]{-1L};
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPortfolioNotUsedLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  public Long[] getUsedPortfolios() {
    return m_usedPortfolios;
  }

  /**
   * Varargs: setUsedPortfolios(2L, 4L) stores {2, 4}, a null array stores {-1}, and a call with no
   * arguments stores an empty array unchanged. The caller's array is stored without copying, so
   * later changes to it remain visible here.
   */
  public void setUsedPortfolios(Long ... usedPortfolios) {
    if (usedPortfolios == null) {
      m_usedPortfolios = new Long[]{-1L};
    }
    else {
      m_usedPortfolios = usedPortfolios;
    }
  }
}
