/*
 * Lookup call whose rows come from ICompanyAccountCardRoleLookupService. It carries one extra
 * Long, smartPriv, which the service can read alongside the standard lookup parameters.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class CompanyAccountCardRoleLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(CompanyAccountCardRoleLookupCall.class);

  private static final long serialVersionUID = 1L;
  /**
   * Null until set; nothing in this class checks or defaults it.
   */
  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyAccountCardRoleLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }
}
