package com.drasavo.crm.shared.core.pim;

import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;

/**
 * An email address with the name and, if known, the person it belongs to.
 */
public class EmailBean implements Serializable {
  /**
   * Immutable once built: every field is final and there are no setters.
   */
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;
  private final String m_email;
  private final String m_name;

  /**
   * No checks: the person key is null when the address belongs to no known person.
   */
  public EmailBean(PersonKey personKey, String email, String name) {
    m_personKey = personKey;
    m_email = email;
    m_name = name;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public String getEmail() {
    return m_email;
  }

  public String getName() {
    return m_name;
  }
}
