/*
 * Lookup call that sends company lookups to the service registered under ICompanyLookupService,
 * carrying one extra Long value, smartPriv, that the caller sets before the lookup runs.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.company.ICompanyLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null until setSmartPriv is called; the value travels unchanged with the call object to the
   * lookup service.
   */
  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
