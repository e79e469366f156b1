/*
 * Composite domain key made of a user key, a partition Uid and a permission name. The constructor
 * is private, so instances come only from the static factories. Equality, hashing and the text
 * form are all computed from the unwrapped array, so two keys with equal unwrapped parts match in
 * sets and maps.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of userKey, partitionUid, permissionName.
 */
public final class UserAclKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * This descriptor is returned by getDescriptor, and UserDomainSupport registers it with
   * DomainRegistry in its initialize method.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserAclKey.class, 537392252L, "UserAcl", "UserAcls");
  private final UserKey m_userKey;
  private final Uid m_partitionUid;
  private final String m_permissionName;

  private UserAclKey(UserKey userKey, Uid partitionUid, String permissionName) {
    m_userKey = userKey;
    m_partitionUid = partitionUid;
    m_permissionName = permissionName;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserAclKey create(Long userKey, Long partitionUid, String permissionName) {
    // The raw numbers are first wrapped by UserKey.create and by Uid.create with no second value,
    // and the wrapped parts then go through the all-null check in createEx.
    return createEx(UserKey.create(userKey), Uid.create(partitionUid, (Long) null), permissionName);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserAclKey createEx(UserKey userKey, Uid partitionUid, String permissionName) {
    // Any single non-null part is enough to make a key. For example, createEx(null, null, "X")
    // returns a key whose unwrap is [null, null, X].
    if (userKey == null && partitionUid == null && permissionName == null) {
      return null;
    }
    return new UserAclKey(userKey, partitionUid, permissionName);
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public String getPermissionName() {
    return m_permissionName;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part stays null in the array instead of being unwrapped, so a key holding only the
    // permission X prints as UserAclKey[null, null, X].
    return new Object[]{m_userKey != null ? m_userKey.unwrap() : null, m_partitionUid != null ? m_partitionUid.unwrap() : null, m_permissionName};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserAclKey && Arrays.equals(unwrap(), ((UserAclKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserAclKey" + Arrays.toString(unwrap());
  }
}
