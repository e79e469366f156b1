package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TaskChooseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }
}
