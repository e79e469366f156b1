/*
 * Lookup call for person account card roles, bound to IPersonAccountCardRoleLookupService. Its one
 * filter, smartPriv, is a Long that callers set before running the call and that stays null
 * otherwise. The value is serialized with the call, which is why the class keeps a
 * serialVersionUID.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonAccountCardRoleLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonAccountCardRoleLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  public PersonAccountCardRoleLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    // Scout resolves this interface to the registered implementation and passes it the whole call,
    // including smartPriv.
    return IPersonAccountCardRoleLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }
}
