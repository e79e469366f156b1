/*
 * Immutable composite key pairing a CompanyKey with a partition Uid. Both factories end in the
 * private constructor. unwrap turns the parts into their raw values, with null for an absent part.
 * hashCode, equals and toString are all computed from that array, so two keys match exactly when
 * their raw values deep-equal.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of companyKey, partitionUid; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyPartitionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyPartitionKey.class, 368170742L, "CompanyPartition", "CompanyPartitions");

  private final CompanyKey m_companyKey;
  private final Uid m_partitionUid;

  private CompanyPartitionKey(CompanyKey companyKey, Uid partitionUid) {
    m_companyKey = companyKey;
    m_partitionUid = partitionUid;
  }

  /**
   * Takes ready-built parts and accepts null for either; unwrap then yields null in that slot.
   */
  public static CompanyPartitionKey createEx(CompanyKey companyKey, Uid partitionUid) {
    return new CompanyPartitionKey(companyKey, partitionUid);
  }

  /**
   * Builds both parts from raw longs; the cast gives the null second argument the static type
   * Long, which selects the matching Uid.create overload.
   */
  public static CompanyPartitionKey create(long companyKey, long partitionUid) {
    return new CompanyPartitionKey(CompanyKey.create(companyKey), Uid.create(partitionUid, (Long) null));
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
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
    return new Object[]{m_companyKey != null ? m_companyKey.unwrap() : null, m_partitionUid != null ? m_partitionUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  /**
   * The class is final, so instanceof acts as an exact type check; createEx(null, u) equals
   * another createEx(null, u), since both unwrap to null and u's raw value.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof CompanyPartitionKey && Arrays.deepEquals(unwrap(), ((CompanyPartitionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
