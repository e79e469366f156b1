package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.person.PersonRelationKey;

public class PersonRelationCommunicationReactionTablePageParam extends AbstractCommunicationReactionTablePageParam {
  private static final long serialVersionUID = 1L;

  private PersonRelationKey m_personRelationKey;

  public PersonRelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }

  public void setPersonRelationKey(PersonRelationKey personRelationKey) {
    m_personRelationKey = personRelationKey;
  }
}
