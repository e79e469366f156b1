/*
 * Composite key pairing a user with a partition Uid, built from raw longs by create or from typed
 * parts by createEx. createEx returns null only when both parts are null. Equality, hashing and
 * toString all use the two-element array from unwrap, so keys match exactly when both unwrapped
 * parts match, null parts included.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of userKey, partitionUid.
 */
public final class UserPartitionKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserPartitionKey.class, 387558013L, "UserPartition", "UserPartitions");
  private final UserKey m_userKey;
  private final Uid m_partitionUid;

  private UserPartitionKey(UserKey userKey, Uid partitionUid) {
    m_userKey = userKey;
    m_partitionUid = partitionUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserPartitionKey create(Long userKey, Long partitionUid) {
    // A user value of 0 or null becomes a null user part, so the resulting key may carry only the
    // partition.
    return createEx(UserKey.create(userKey), Uid.create(partitionUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserPartitionKey createEx(UserKey userKey, Uid partitionUid) {
    // A key with one null part is still built; only the all-null case is mapped to null.
    if (userKey == null && partitionUid == null) {
      return null;
    }
    return new UserPartitionKey(userKey, partitionUid);
  }

  public UserKey getUserKey() {
    return m_userKey;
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
    // A null part maps to a null entry, so the array always has two elements and equals compares
    // them position by position.
    return new Object[]{m_userKey != null ? m_userKey.unwrap() : null, m_partitionUid != null ? m_partitionUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserPartitionKey && Arrays.equals(unwrap(), ((UserPartitionKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserPartitionKey" + Arrays.toString(unwrap());
  }
}
