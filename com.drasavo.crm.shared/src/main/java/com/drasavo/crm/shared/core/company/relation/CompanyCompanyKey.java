/*
 * Identifies a relation between a company and a group company by both company keys and a relation
 * uid, as an immutable composite domain key. Equality, hash code and text work on unwrap, which
 * flattens the parts to raw values, so separately built keys with equal values are equal. The two
 * company positions are not interchangeable: create(1, 2, 3) and create(2, 1, 3) are different
 * keys.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of companyKey, groupCompanyKey, relationUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyCompanyKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyCompanyKey.class, 69464295L, "CompanyCompany", "CompanyCompanys");

  private final CompanyKey m_companyKey;
  private final CompanyKey m_groupCompanyKey;
  private final Uid m_relationUid;

  private CompanyCompanyKey(CompanyKey companyKey, CompanyKey groupCompanyKey, Uid relationUid) {
    m_companyKey = companyKey;
    m_groupCompanyKey = groupCompanyKey;
    m_relationUid = relationUid;
  }

  public static CompanyCompanyKey createEx(CompanyKey companyKey, CompanyKey groupCompanyKey, Uid relationUid) {
    return new CompanyCompanyKey(companyKey, groupCompanyKey, relationUid);
  }

  public static CompanyCompanyKey create(long companyKey, long groupCompanyKey, long relationUid) {
    // Both company parts come from CompanyKey.create, so the same raw value in either slot yields
    // equal part keys, and only position tells them apart.
    return new CompanyCompanyKey(CompanyKey.create(companyKey), CompanyKey.create(groupCompanyKey), Uid.create(relationUid, (Long) null));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public CompanyKey getGroupCompanyKey() {
    return m_groupCompanyKey;
  }

  public Uid getRelationUid() {
    return m_relationUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Null parts become null slots, so createEx(null, null, null) unwraps to three nulls and still
    // hashes and compares.
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_groupCompanyKey != null ? m_groupCompanyKey.unwrap() : null, m_relationUid != null ? m_relationUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The class must match, so a CompanyCompanyListKey never equals this key.
    return obj instanceof CompanyCompanyKey && Arrays.deepEquals(unwrap(), ((CompanyCompanyKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
