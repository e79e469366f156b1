/*
 * Business table parameter narrowed to one company by an optional company key.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public class CompanyBusinessTablePageParam extends AbstractBusinessTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Null when no company has been set.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
