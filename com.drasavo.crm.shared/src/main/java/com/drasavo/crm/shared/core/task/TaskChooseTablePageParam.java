/*
 * Parameter passed to getTaskChooseTableData in ITaskPageService, holding a person, a company and
 * a business key. Each key starts null and can be set alone or together with the others.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;

public class TaskChooseTablePageParam extends AbstractTaskTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * No setter checks or clears the others, so any combination of the three keys, including none,
   * can reach the service.
   */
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

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
