package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call served by IPersonInCompanyLookupService, with an optional smartPriv value passed to
 * the service.
 */
public class PersonInCompanyLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(PersonInCompanyLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  public PersonInCompanyLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonInCompanyLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
