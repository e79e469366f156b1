/*
 * Lookup call routed to ICompanyNotUsedLookupService that carries a list of used company numbers
 * and a smartPriv value; the used list is kept non-empty by putting in a single -1 entry whenever
 * nothing is given.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyNotUsedLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyNotUsedLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long[] m_usedCompanies;
  private Long m_smartPriv;

  public CompanyNotUsedLookupCall() {
    super();
    // Same default as setUsedCompanies with no input, so getUsedCompanies never returns null or an
    // empty array, even on a fresh call.
    m_usedCompanies = new Long[]{-1L};
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyNotUsedLookupService.class;
  }

  public Long[] getUsedCompanies() {
    return m_usedCompanies;
  }

  /**
   * Null or zero arguments give {-1}; otherwise the given array is stored as is, not copied, e.g.
   * setUsedCompanies(5L, 7L) yields {5, 7}.
   */
  public void setUsedCompanies(Long... usedCompanies) {
    if ((usedCompanies == null) || (usedCompanies.length == 0)) {
      m_usedCompanies = new Long[]{-1L};
    }
    else {
      m_usedCompanies = usedCompanies;
    }
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }
}
