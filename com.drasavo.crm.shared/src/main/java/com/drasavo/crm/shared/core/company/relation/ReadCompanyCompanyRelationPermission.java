/*
 * Permission to read one company-to-company relation, carrying its full CompanyCompanyKey so the
 * check can be made per relation. The key is fixed at construction and may be null. The update
 * permission, by contrast, keeps only the two company keys.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the items with the given keys.
 */
public class ReadCompanyCompanyRelationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyCompanyKey m_companyCompanyRelationKey;

  public ReadCompanyCompanyRelationPermission(CompanyCompanyKey companyCompanyRelationKey) {
    super("ReadCompanyCompanyRelationPermission", null);
    m_companyCompanyRelationKey = companyCompanyRelationKey;
  }

  public CompanyCompanyKey getCompanyCompanyRelationKey() {
    return m_companyCompanyRelationKey;
  }
}
