/*
 * Holds a permission named "UpdateMultiAssignmentOfInterestPermission" bound to a person key and,
 * optionally, a company key. The one-argument constructor leaves the company key null. Unlike the
 * read and delete permissions, its fields are not final, but no method here changes them after
 * construction.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Row level permission on the items with the given keys.
 */
public class UpdateMultiAssignmentOfInterestPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private CompanyKey m_companyKey;

  /**
   * Leaves m_companyKey at null, so getCompanyKey returns null for permissions built this way.
   */
  public UpdateMultiAssignmentOfInterestPermission(PersonKey personKey) {
    super("UpdateMultiAssignmentOfInterestPermission", null);
    m_personKey = personKey;
  }

  /**
   * Both constructors pass the same permission name, so only the stored keys tell instances apart.
   */
  public UpdateMultiAssignmentOfInterestPermission(PersonKey personKey, CompanyKey companyKey) {
    super("UpdateMultiAssignmentOfInterestPermission", null);
    m_personKey = personKey;
    m_companyKey = companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
