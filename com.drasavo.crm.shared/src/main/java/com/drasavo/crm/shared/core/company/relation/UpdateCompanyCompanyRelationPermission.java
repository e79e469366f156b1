/*
 * Permission to update the relation between a company and its group company, carrying the two
 * company keys so the check can be made per pair.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Row level permission on the relation of a company to its group company.
 */
public class UpdateCompanyCompanyRelationPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;
  private final CompanyKey m_groupKey;

  public UpdateCompanyCompanyRelationPermission(CompanyKey companyKey, CompanyKey groupKey) {
    super("UpdateCompanyCompanyRelationPermission", null);
    m_companyKey = companyKey;
    m_groupKey = groupKey;
  }

  /**
   * Takes only the two company keys from the composite key and drops the relation uid, so
   * relations that differ only in type yield equal keys here. A null key gives two null company
   * keys instead of throwing.
   */
  public UpdateCompanyCompanyRelationPermission(CompanyCompanyKey key) {
    this(key != null ? key.getCompanyKey() : null, key != null ? key.getGroupCompanyKey() : null);
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public CompanyKey getGroupKey() {
    return m_groupKey;
  }
}
