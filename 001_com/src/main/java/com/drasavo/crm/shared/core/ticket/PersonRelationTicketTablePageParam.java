package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.person.PersonRelationKey;

public class PersonRelationTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonRelationKey m_personRelationKey;

  public PersonRelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }
}
