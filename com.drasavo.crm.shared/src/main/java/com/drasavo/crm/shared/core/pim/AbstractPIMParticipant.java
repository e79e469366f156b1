/*
 * Base bean for a participant in an item: email, display name, an int type and a recipient flag.
 * The code gives the type values no meaning, and an unset type reads as 0 and an unset flag as
 * false.
 */
package com.drasavo.crm.shared.core.pim;

import java.io.Serializable;

public abstract class AbstractPIMParticipant implements Serializable {
  private static final long serialVersionUID = 1L;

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

  private int m_type;

  public int getType() {
    return m_type;
  }

  public void setType(int type) {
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
