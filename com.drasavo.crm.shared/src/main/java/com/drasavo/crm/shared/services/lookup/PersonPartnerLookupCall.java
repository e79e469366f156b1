/*
 * Lookup call for a person's partners, filtered by a person number that stays null until set. Both
 * accessors carry BsiCaseBeanProperty, and the call is served by IPersonPartnerLookupService.
 */
package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonPartnerLookupCall extends LookupCall {

  private static final long serialVersionUID = 1L;
  private Long m_personNr;

  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  public PersonPartnerLookupCall() {
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonPartnerLookupService.class;
  }

}
