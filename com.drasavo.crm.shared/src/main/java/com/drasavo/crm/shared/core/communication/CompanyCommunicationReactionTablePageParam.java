/*
 * Reaction page parameter that narrows the page to one company through its key.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.company.CompanyKey;

public class CompanyCommunicationReactionTablePageParam extends AbstractCommunicationReactionTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * The key is stored as given, including null.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
