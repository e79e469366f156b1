package com.drasavo.crm.shared.core.pim;

import java.io.Serializable;

public class EmailBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private Object m_email;

  public Object getEmail() {
    return m_email;
  }

  public void setEmail(Object email) {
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
