/*
 * Row level permission to update the figures of one company. It passes its name and null to the
 * base class and carries the company key for evaluation.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateFiguresPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Kept exactly as passed in.
   */
  private final CompanyKey m_companyKey;

  public UpdateFiguresPermission(CompanyKey companyKey) {
    super("UpdateFiguresPermission", null);
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
