/*
 * Serializable parameter holding two person keys, a new one and a second under the plain name
 * personKey, each null until its setter is called.
 */
package com.drasavo.crm.shared.core.person;

import java.io.Serializable;

public class MergePersonFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_newPersonKey;

  public PersonKey getNewPersonKey() {
    return m_newPersonKey;
  }

  public void setNewPersonKey(PersonKey newPersonKey) {
    m_newPersonKey = newPersonKey;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
