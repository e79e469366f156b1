/*
 * Composite key of a target entry, made of an index Uid, a user key and a primitive long
 * timestamp. create converts raw longs into parts and createEx builds from typed parts. Only the
 * two object parts decide whether a key is built at all. Equality, hashing and toString use the
 * three-element array from unwrap, so the timestamp always takes part in comparisons.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of dwhIndexUid, userKey, ts.
 */
public final class UserTargetKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserTargetKey.class, 269825991L, "UserTarget", "UserTargets");
  private final Uid m_dwhIndexUid;
  private final UserKey m_userKey;
  private final long m_ts;

  private UserTargetKey(Uid dwhIndexUid, UserKey userKey, long ts) {
    m_dwhIndexUid = dwhIndexUid;
    m_userKey = userKey;
    m_ts = ts;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserTargetKey create(Long dwhIndexUid, Long userKey, long ts) {
    // A user value of 0 or null becomes a null user part; the timestamp is passed on unchanged.
    return createEx(Uid.create(dwhIndexUid, (Long) null), UserKey.create(userKey), ts);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserTargetKey createEx(Uid dwhIndexUid, UserKey userKey, long ts) {
    // The timestamp plays no part in this check, so createEx(null, null, 42) returns null and the
    // 42 is dropped.
    if (dwhIndexUid == null && userKey == null) {
      return null;
    }
    return new UserTargetKey(dwhIndexUid, userKey, ts);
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

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // m_ts is boxed to a Long, so unlike the other two entries it is never null and always counts
    // in equality and hashing.
    return new Object[]{m_dwhIndexUid != null ? m_dwhIndexUid.unwrap() : null, m_userKey != null ? m_userKey.unwrap() : null, m_ts};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserTargetKey && Arrays.equals(unwrap(), ((UserTargetKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserTargetKey" + Arrays.toString(unwrap());
  }
}
