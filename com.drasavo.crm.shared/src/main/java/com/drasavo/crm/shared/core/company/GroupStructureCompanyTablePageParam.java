/*
 * Page parameter extending the common company one with a single group CompanyKey, null until set.
 */
package com.drasavo.crm.shared.core.company;

public class GroupStructureCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_groupCompanyKey;

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public void setGroupCompanyKey(CompanyKey groupCompanyKey) {
    m_groupCompanyKey = groupCompanyKey;
  }
}
