/*
 * Identifies a company-person link by its company, person and role as an immutable composite
 * domain key. Equality, hash code and text all work on unwrap, which flattens the three parts into
 * their raw values. As a result, two keys built separately from the same values are equal and hash
 * alike.
 */
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of companyKey, personKey, roleUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyPersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyPersonKey.class, 470144887L, "CompanyPerson", "CompanyPersons");

  private final CompanyKey m_companyKey;
  private final PersonKey m_personKey;
  private final Uid m_roleUid;

  private CompanyPersonKey(CompanyKey companyKey, PersonKey personKey, Uid roleUid) {
    m_companyKey = companyKey;
    m_personKey = personKey;
    m_roleUid = roleUid;
  }

  public static CompanyPersonKey createEx(CompanyKey companyKey, PersonKey personKey, Uid roleUid) {
    return new CompanyPersonKey(companyKey, personKey, roleUid);
  }

  /**
   * Builds each part from its raw long. create(1, 2, 3) builds the same parts as
   * createEx(CompanyKey.create(1), PersonKey.create(2), Uid.create(3, (Long) null)), so the two
   * keys are equal.
   */
  public static CompanyPersonKey create(long companyKey, long personKey, long roleUid) {
    return new CompanyPersonKey(CompanyKey.create(companyKey), PersonKey.create(personKey), Uid.create(roleUid, (Long) null));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part yields a null slot instead of throwing, so a key with missing parts still
    // compares and hashes. createEx(null, null, null) unwraps to three nulls.
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The other object must be a CompanyPersonKey. deepEquals then compares slot by slot, so
    // nested arrays among the raw values are compared by content, not identity.
    return obj instanceof CompanyPersonKey && Arrays.deepEquals(unwrap(), ((CompanyPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // With all parts null this gives CompanyPersonKey[null, null, null].
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
