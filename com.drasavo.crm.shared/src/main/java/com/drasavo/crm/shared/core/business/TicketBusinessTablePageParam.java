/*
 * Narrows the business table page filter to a single person key, which stays null until set.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class TicketBusinessTablePageParam extends AbstractBusinessTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
