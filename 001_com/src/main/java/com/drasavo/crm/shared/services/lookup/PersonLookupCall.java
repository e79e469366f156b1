package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Basic person lookup call served by IPersonLookupService, with an optional smartPriv value.
 */
public class PersonLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(PersonLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  public PersonLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

}
