/*
 * Lookup call for persons in the ticket context, bound to IPersonForTicketLookupService from the
 * ticket package. It carries one Long filter, smartPriv, null until set, and also requires a
 * master value.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.crm.shared.core.ticket.IPersonForTicketLookupService;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonForTicketLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonForTicketLookupCall.class);

  private static final long serialVersionUID = 1L;
  private Long m_smartPriv;

  public PersonForTicketLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonForTicketLookupService.class;
  }

  public Long getSmartPriv() {
    return m_smartPriv;
  }

  public void setSmartPriv(Long smartPriv) {
    m_smartPriv = smartPriv;
  }

  @Override
  public boolean getConfiguredMasterRequired() {
    return true;
  }

}
