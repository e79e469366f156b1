/*
 * Row level permission to update the advisor entry for one company and one advisor user. Both keys
 * are kept for the evaluating code, and the name and null go to the base class.
 */
package com.drasavo.crm.shared.core.company.advisor;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateCompanyAdvisorPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Stored as passed, with no null check.
   */
  private final CompanyKey m_companyKey;
  /**
   * User key of the advisor whose entry is updated, stored as passed.
   */
  private final UserKey m_advisorUserKey;

  public UpdateCompanyAdvisorPermission(CompanyKey companyKey, UserKey advisorUserKey) {
    super("UpdateCompanyAdvisorPermission", null);
    m_companyKey = companyKey;
    m_advisorUserKey = advisorUserKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }
}
