/*
 * Composite key of a distributor and a person that identifies the link between them. Equality,
 * hash and text form all come from unwrap, so keys with equal parts match in maps and sets whether
 * they were built by create or createEx.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of distributorKey, personKey; its raw values (see {@link #create}) are those of its parts.
 */
public final class DistributorPersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(DistributorPersonKey.class, 608359659L, "DistributorPerson", "DistributorPersons");

  private final DistributorKey m_distributorKey;
  private final PersonKey m_personKey;

  private DistributorPersonKey(DistributorKey distributorKey, PersonKey personKey) {
    m_distributorKey = distributorKey;
    m_personKey = personKey;
  }

  /**
   * Takes ready-made keys and stores them as given, including null parts.
   */
  public static DistributorPersonKey createEx(DistributorKey distributorKey, PersonKey personKey) {
    return new DistributorPersonKey(distributorKey, personKey);
  }

  public static DistributorPersonKey create(long distributorKey, long personKey) {
    // Raw values go through the part factories. DistributorKey.create maps 0 to null, so create(0,
    // 5) yields a key whose distributor part is null and whose first unwrapped slot is null.
    return new DistributorPersonKey(DistributorKey.create(distributorKey), PersonKey.create(personKey));
  }

  public DistributorKey getDistributorKey() {
    return m_distributorKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Each part is unwrapped on its own, and a null part leaves a null slot instead of failing.
    return new Object[]{m_distributorKey != null ? m_distributorKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // deepHashCode looks into nested arrays, so it stays consistent with deepEquals even when a
    // part unwraps to an array.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof DistributorPersonKey && Arrays.deepEquals(unwrap(), ((DistributorPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
