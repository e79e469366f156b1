package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call served by IPersonAccountCardRoleLookupService, with an optional smartPriv value
 * passed along to the service.
 */
public class PersonAccountCardRoleLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(PersonAccountCardRoleLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  public PersonAccountCardRoleLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonAccountCardRoleLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }
}
