/*
 * Serializable parameter carrying a person key and a company key, matching the Person and Company
 * fields of AssignPhoneNumberFormData. Either key may be null, and nothing here requires one of
 * them to be set.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class AssignPhoneNumberFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
