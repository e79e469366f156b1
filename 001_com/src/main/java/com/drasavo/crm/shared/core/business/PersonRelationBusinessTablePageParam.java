package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.person.PersonRelationKey;
import java.io.Serializable;

public class PersonRelationBusinessTablePageParam extends AbstractBusinessTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonRelationKey m_personRelationKey;

  public PersonRelationKey getPersonRelationKey() {
    return m_personRelationKey;
  }
}
