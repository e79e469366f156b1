/*
 * Lookup call served by IPersonForTicketLookupService that carries a phase Uid, a person key to
 * validate and an array of business keys as extra criteria. These fields go with the call to the
 * service, which reads them through the getters.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class PersonForTicketLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return IPersonForTicketLookupService.class;
  }

  private Uid m_phaseUid;

  public Uid getPhaseUid() {
    return m_phaseUid;
  }

  private PersonKey m_validatePersonKey;

  public PersonKey getValidatePersonKey() {
    return m_validatePersonKey;
  }

  /**
   * Null until set; the setter stores the caller's array itself, so later changes to it show
   * through here.
   */
  private BusinessKey[] m_businessKeys;

  public BusinessKey[] getBusinessKeys() {
    return m_businessKeys;
  }

  public void setBusinessKeys(BusinessKey[] businessKeys) {
    m_businessKeys = businessKeys;
  }

  public void setValidatePersonKey(PersonKey validatePersonKey) {
    m_validatePersonKey = validatePersonKey;
  }

  public void setPhaseUid(Uid phaseUid) {
    m_phaseUid = phaseUid;
  }
}
