/*
 * Lookup call for persons, bound to IPersonLookupService from the person package. Its one filter,
 * smartPriv, is a Long that stays null until set, and the value is serialized with the call to the
 * service.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.person.IPersonLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonLookupCall.class);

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
