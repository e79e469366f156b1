/*
 * Row level permission to change the main account manager of one company. It is created with its
 * name and null for the base class and keeps the company key for evaluation.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateCompanyMainAccountManagerPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Stored without a null check.
   */
  private final CompanyKey m_companyKey;

  public UpdateCompanyMainAccountManagerPermission(CompanyKey companyKey) {
    super("UpdateCompanyMainAccountManagerPermission", null);
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
