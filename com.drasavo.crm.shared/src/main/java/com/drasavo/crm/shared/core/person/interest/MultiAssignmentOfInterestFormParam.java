/*
 * Parameter that opens the bulk interest assignment form with a company key and a person key.
 * Nothing here checks the keys, so either one or both may stay null.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.io.Serializable;

public class MultiAssignmentOfInterestFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null unless setCompanyKey is called.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
