package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * The rows come from ICompanyAccountCardRoleLookupService; the smart priv value is carried along
 * as a call property for that service.
 */
public class CompanyAccountCardRoleLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyAccountCardRoleLookupCall.class);

  private static final long serialVersionUID = 1L;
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
