package com.drasavo.crm.shared.core.employee.month;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class MonthlyTimesheetAdminFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_month;
  private CompanyKey m_companyKey;

  public Object getMonth() {
    return m_month;
  }

  public void setMonth(Object month) {
    m_month = month;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
