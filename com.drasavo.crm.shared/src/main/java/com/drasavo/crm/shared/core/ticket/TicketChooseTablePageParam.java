/*
 * Parameters for the ticket choose page: an optional business key and an optional person key, each
 * null until set and returned exactly as stored.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.business.BusinessKey;

public class TicketChooseTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
