package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.person.PersonRelationKey;

public class PersonRelationTaskTablePageParam extends AbstractTaskTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonRelationKey m_personRelationKey;

  public PersonRelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }
}
