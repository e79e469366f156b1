/*
 * Base for the filter of person-to-company network tables: a company key, null until set, and an
 * internal-company flag that defaults to false. The class is abstract, so each table uses its own
 * subclass.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.company.CompanyKey;
import java.io.Serializable;

public abstract class AbstractNetworkPersonToCompanyTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private boolean m_internalCompanyFilter;

  public boolean getInternalCompanyFilter() {
    return m_internalCompanyFilter;
  }

  public void setInternalCompanyFilter(boolean internalCompanyFilter) {
    m_internalCompanyFilter = internalCompanyFilter;
  }
}
