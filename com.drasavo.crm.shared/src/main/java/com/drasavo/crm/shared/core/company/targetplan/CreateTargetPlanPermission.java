/*
 * Permission object named by a fixed string that carries the company key a target plan would be
 * created under; the base gets null as its second argument, and a row-level check can read the key
 * back through the getter.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Row level permission on the items with the given keys.
 */
public class CreateTargetPlanPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;

  public CreateTargetPlanPermission(CompanyKey companyKey) {
    super("CreateTargetPlanPermission", null);
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
