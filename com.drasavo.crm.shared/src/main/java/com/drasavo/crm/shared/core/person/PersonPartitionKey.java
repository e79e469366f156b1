/*
 * Composite key pairing a PersonKey with a partition Uid. equals, hashCode and toString all work
 * on unwrap, the array of both parts' raw values.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of personKey, partitionUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class PersonPartitionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(PersonPartitionKey.class, 160378231L, "PersonPartition", "PersonPartitions");

  private final PersonKey m_personKey;
  private final Uid m_partitionUid;

  private PersonPartitionKey(PersonKey personKey, Uid partitionUid) {
    m_personKey = personKey;
    m_partitionUid = partitionUid;
  }

  /**
   * Uses the typed parts as passed, without the 0-to-null mapping that create applies.
   */
  public static PersonPartitionKey createEx(PersonKey personKey, Uid partitionUid) {
    return new PersonPartitionKey(personKey, partitionUid);
  }

  /**
   * A raw 0 personKey yields a null person part via PersonKey.create. The (Long) cast types the
   * null second argument so the Uid.create overload with a Long parameter is chosen.
   */
  public static PersonPartitionKey create(long personKey, long partitionUid) {
    return new PersonPartitionKey(PersonKey.create(personKey), Uid.create(partitionUid, (Long) null));
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Null parts unwrap to null entries rather than throwing.
    return new Object[]{m_personKey != null ? m_personKey.unwrap() : null, m_partitionUid != null ? m_partitionUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Derived from the same array as equals, so equal keys share a hash code.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof limits equality to other PersonPartitionKey objects, and deepEquals compares the
    // unwrapped values by content.
    return obj instanceof PersonPartitionKey && Arrays.deepEquals(unwrap(), ((PersonPartitionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
