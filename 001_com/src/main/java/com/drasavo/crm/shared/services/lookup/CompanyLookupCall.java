package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call whose rows come from ICompanyLookupService; the smart privilege value travels with
 * the call to that service.
 */
public class CompanyLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(CompanyLookupCall.class);

  private static final long serialVersionUID = 1L;

  private Long m_smartPriv;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICompanyLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  /**
   * Null leaves the privilege value unset for the service.
   */
  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
