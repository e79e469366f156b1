/*
 * Serializable parameter carrying the company key for getCompanyUserTableData. The setter accepts
 * any value, so the key may be null.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class CompanyUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
