package com.drasavo.crm.shared.services.lookup;

import com.drasavo.commons.logger.BsiLogManager;
import com.drasavo.commons.logger.IBsiLogger;
import com.drasavo.scout.shared.services.lookup.ILookupService;
import com.drasavo.scout.shared.services.lookup.LookupCall;

/**
 * Lookup call resolved by IContactsLookupService; it carries the event start value for the
 * service.
 */
public class ContactsLookupCall extends LookupCall {

  private static IBsiLogger logger = BsiLogManager.getLogger(ContactsLookupCall.class);

  private static final long serialVersionUID = 1L;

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
