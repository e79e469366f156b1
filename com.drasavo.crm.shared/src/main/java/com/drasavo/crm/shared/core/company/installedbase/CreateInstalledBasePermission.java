/*
 * Row level permission to add installed base entries to one company. It is built from its name and
 * null for the base class and keeps the company key for evaluation.
 */
package com.drasavo.crm.shared.core.company.installedbase;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreateInstalledBasePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Key of the company that would receive the entry, stored as passed without a null check.
   */
  private final CompanyKey m_companyKey;

  public CreateInstalledBasePermission(CompanyKey companyKey) {
    super("CreateInstalledBasePermission", null);
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
