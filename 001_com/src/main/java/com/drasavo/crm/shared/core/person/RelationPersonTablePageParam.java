package com.drasavo.crm.shared.core.person;

public class RelationPersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;

  private PersonRelationKey m_personRelationKey;

  public PersonRelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }

  public void setPersonRelationKey(PersonRelationKey personRelationKey) {
    m_personRelationKey = personRelationKey;
  }
}
