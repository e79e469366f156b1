/*
 * Parameter for the company-tickets page, holding one CompanyKey that is null until setCompanyKey
 * is called.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.company.CompanyKey;

public class CompanyTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
