package com.drasavo.crm.shared.core.pim;

import com.drasavo.crm.shared.core.person.PersonKey;

public class PIMSender {
  private PersonKey m_email;

  public PersonKey getEmail() {
    return m_email;
  }

  public void setEmail(PersonKey email) {
    m_email = email;
  }

  private Object m_name;

  public Object getName() {
    return m_name;
  }

  public void setName(Object name) {
    m_name = name;
  }
}
