package com.drasavo.crm.shared.core.pim;

public abstract class AbstractPIMParticipant {
  private String m_email;

  public String getEmail() {
    return m_email;
  }

  public void setEmail(String email) {
    m_email = email;
  }

  private String m_name;

  public String getName() {
    return m_name;
  }

  public void setName(String name) {
    m_name = name;
  }

  private Object m_type;

  public Object getType() {
    return m_type;
  }

  public void setType(Object type) {
    m_type = type;
  }

  private boolean m_recipient;

  public boolean isRecipient() {
    return m_recipient;
  }

  public void setRecipient(boolean recipient) {
    m_recipient = recipient;
  }
}
