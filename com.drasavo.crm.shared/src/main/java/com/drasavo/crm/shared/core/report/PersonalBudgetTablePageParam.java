/*
 * Budget page param that carries a PersonKey in addition to the fields of
 * AbstractBudgetTablePageParam.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class PersonalBudgetTablePageParam extends AbstractBudgetTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
