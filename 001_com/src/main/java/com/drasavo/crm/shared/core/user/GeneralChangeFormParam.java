package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class GeneralChangeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private PersonKey m_oldPerson;

  public PersonKey getOldPerson() {
    return m_oldPerson;
  }
}
