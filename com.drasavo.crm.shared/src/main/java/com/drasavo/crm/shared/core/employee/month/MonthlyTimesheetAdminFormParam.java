/*
 * Serializable parameter carrying a month Date and a CompanyKey; it is the argument type of the
 * admin service load method, and both values stay null until set.
 */
package com.drasavo.crm.shared.core.employee.month;

import java.util.Date;
import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class MonthlyTimesheetAdminFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Date m_month;
  private CompanyKey m_companyKey;

  public Date getMonth() {
    return m_month;
  }

  public void setMonth(Date month) {
    m_month = month;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
