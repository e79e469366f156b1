/*
 * Parameter bean for a communication table page that adds a business, a company and a person key
 * to whatever AbstractCommunicationTablePageParam holds. Each key is a plain field with no
 * validation, so any of them stays null until set.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public class CommunicationChooseTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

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
