/*
 * Immutable composite domain key of one dwh index value, built from the index Uid, a user key, a
 * timestamp and an object id. Equality, hash code and string form all go through unwrap, which
 * turns the parts into raw values. So two keys with equal raw parts are equal even when their Uid
 * or UserKey instances differ.
 */
package com.drasavo.crm.shared.core.dwh;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Arrays;

/**
 * Key made of dwhIndexUid, userKey, ts, objectId.
 */
public final class DwhIndexKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(DwhIndexKey.class, 617916800L, "DwhIndex", "DwhIndexs");
  private final Uid m_dwhIndexUid;
  private final UserKey m_userKey;
  private final long m_ts;
  private final long m_objectId;

  private DwhIndexKey(Uid dwhIndexUid, UserKey userKey, long ts, long objectId) {
    m_dwhIndexUid = dwhIndexUid;
    m_userKey = userKey;
    m_ts = ts;
    m_objectId = objectId;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static DwhIndexKey create(Long dwhIndexUid, Long userKey, long ts, long objectId) {
    // The raw values are wrapped into Uid and UserKey and passed on to createEx, which decides
    // whether a key is made.
    return createEx(Uid.create(dwhIndexUid, (Long) null), UserKey.create(userKey), ts, objectId);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static DwhIndexKey createEx(Uid dwhIndexUid, UserKey userKey, long ts, long objectId) {
    // Only the two object parts are checked, because ts and objectId are primitives and cannot be
    // null; createEx(null, null, 5, 7) therefore returns null whatever the numbers are.
    if (dwhIndexUid == null && userKey == null) {
      return null;
    }
    return new DwhIndexKey(dwhIndexUid, userKey, ts, objectId);
  }

  public Uid getDwhIndexUid() {
    return m_dwhIndexUid;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public long getTs() {
    return m_ts;
  }

  public long getObjectId() {
    return m_objectId;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Order is dwhIndexUid, userKey, ts, objectId. Null parts stay null and the longs are boxed,
    // so Arrays.equals and Arrays.hashCode compare every part by value.
    return new Object[]{m_dwhIndexUid != null ? m_dwhIndexUid.unwrap() : null, m_userKey != null ? m_userKey.unwrap() : null, m_ts, m_objectId};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof DwhIndexKey && Arrays.equals(unwrap(), ((DwhIndexKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "DwhIndexKey" + Arrays.toString(unwrap());
  }
}
