/*
 * Permission to update the role assignments between one company and one person, carrying both keys
 * so the check can be made per pair. Unlike CompanyPersonKey it holds no role uid, so assignments
 * that differ only in role yield permissions with the same keys. Either key may be null.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateCompanyPersonRolePermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;
  private final PersonKey m_personKey;

  public UpdateCompanyPersonRolePermission(CompanyKey companyKey, PersonKey personKey) {
    super("UpdateCompanyPersonRolePermission", null);
    m_companyKey = companyKey;
    m_personKey = personKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
