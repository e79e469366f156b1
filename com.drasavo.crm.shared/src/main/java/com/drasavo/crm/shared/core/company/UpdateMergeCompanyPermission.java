/*
 * Row level permission for merging two companies. It holds both keys so the evaluating code can
 * check the company that is merged away and the one that remains. The name and null go to the base
 * class.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateMergeCompanyPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Key of the company being merged from, stored as passed.
   */
  private final CompanyKey m_oldCompanyKey;
  /**
   * Key of the company being merged into. Neither key is checked for null or for being equal to
   * the other.
   */
  private final CompanyKey m_newCompanyKey;

  public UpdateMergeCompanyPermission(CompanyKey oldCompanyKey, CompanyKey newCompanyKey) {
    super("UpdateMergeCompanyPermission", null);
    m_oldCompanyKey = oldCompanyKey;
    m_newCompanyKey = newCompanyKey;
  }

  public CompanyKey getOldCompanyKey() {
    return m_oldCompanyKey;
  }

  public CompanyKey getNewCompanyKey() {
    return m_newCompanyKey;
  }
}
