/*
 * Lookup call resolved by IContactsLookupService, holding a single Long value, evtStart, as its
 * parameter.
 */
package com.drasavo.crm.shared.services.lookup;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class ContactsLookupCall extends LookupCall {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ContactsLookupCall.class);

  private static final long serialVersionUID = 1L;

  /**
   * Null unless setEvtStart is called; it is kept as a plain Long and passed unchanged with the
   * call to the service.
   */
  private Long m_evtStart;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IContactsLookupService.class;
  }

  public Long getEvtStart() {
    return m_evtStart;
  }

  public void setEvtStart(Long evtStart) {
    m_evtStart = evtStart;
  }

}
