/*
 * Parameter object for a company table page that carries one company key, which is null until
 * setCompanyKey is called.
 */
package com.drasavo.crm.shared.core.company;

public class AllCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
