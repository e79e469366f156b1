/*
 * Serializable parameter carrying two company keys, companyKey and newCompanyKey, for
 * IMergeCompanyProcessService.load; both start null and are set independently.
 */
package com.drasavo.crm.shared.core.company;

import java.io.Serializable;

public class MergeCompanyFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private CompanyKey m_newCompanyKey;

  public CompanyKey getNewCompanyKey() {
    return m_newCompanyKey;
  }

  public void setNewCompanyKey(CompanyKey newCompanyKey) {
    m_newCompanyKey = newCompanyKey;
  }
}
