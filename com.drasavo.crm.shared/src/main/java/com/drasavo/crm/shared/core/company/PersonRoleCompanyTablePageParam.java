/*
 * Company table page parameter that limits the page to one person through its person key, on top
 * of the abstract parameter fields.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonRoleCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
