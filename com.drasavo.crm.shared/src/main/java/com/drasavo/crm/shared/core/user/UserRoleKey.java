/*
 * Composite key of a user's role in a partition, made of a user key, a role Uid and a partition
 * Uid. create converts raw longs into these parts, and createEx builds from typed parts, returning
 * null only when all three are null. Equality, hashing and toString use the unwrapped array of the
 * three parts, so two keys match when all three entries match, nulls included.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of userKey, roleUid, partitionUid.
 */
public final class UserRoleKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserRoleKey.class, 389395556L, "UserRole", "UserRoles");
  private final UserKey m_userKey;
  private final Uid m_roleUid;
  private final Uid m_partitionUid;

  private UserRoleKey(UserKey userKey, Uid roleUid, Uid partitionUid) {
    m_userKey = userKey;
    m_roleUid = roleUid;
    m_partitionUid = partitionUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserRoleKey create(Long userKey, Long roleUid, Long partitionUid) {
    // A user value of 0 or null becomes a null user part through UserKey.create; the two Uids come
    // from Uid.create.
    return createEx(UserKey.create(userKey), Uid.create(roleUid, (Long) null), Uid.create(partitionUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserRoleKey createEx(UserKey userKey, Uid roleUid, Uid partitionUid) {
    // A key with some null parts is still built, so callers must null-check each getter.
    if (userKey == null && roleUid == null && partitionUid == null) {
      return null;
    }
    return new UserRoleKey(userKey, roleUid, partitionUid);
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Uid getRoleUid() {
    return m_roleUid;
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
    // Null parts are kept as null entries, so the array always has three elements in the order
    // user, role, partition.
    return new Object[]{m_userKey != null ? m_userKey.unwrap() : null, m_roleUid != null ? m_roleUid.unwrap() : null, m_partitionUid != null ? m_partitionUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserRoleKey && Arrays.equals(unwrap(), ((UserRoleKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserRoleKey" + Arrays.toString(unwrap());
  }
}
