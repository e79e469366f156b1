package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.person.PersonRelationKey;

public class PersonRelationCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonRelationKey m_personRelationKey;

  public PersonRelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }
}
