/*
 * Serializable parameter holding the old person's UserKey, taken by load of
 * IGeneralChangeProcessService.
 */
package com.drasavo.crm.shared.core.user;

import java.io.Serializable;

public class GeneralChangeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private UserKey m_oldPerson;

  public UserKey getOldPerson() {
    return m_oldPerson;
  }

  public void setOldPerson(UserKey oldPerson) {
    m_oldPerson = oldPerson;
  }
}
