/*
 * Composite key pairing a user with a substitute user, both held as UserKey. create builds it from
 * raw longs and createEx from typed keys; createEx returns null only when both are null. Equality,
 * hashing and toString use the two-element array from unwrap, so the order of the two users
 * matters.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of userKey, substituteUserKey.
 */
public final class UserSubstituteKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UserSubstituteKey.class, 187329399L, "UserSubstitute", "UserSubstitutes");
  private final UserKey m_userKey;
  private final UserKey m_substituteUserKey;

  private UserSubstituteKey(UserKey userKey, UserKey substituteUserKey) {
    m_userKey = userKey;
    m_substituteUserKey = substituteUserKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UserSubstituteKey create(Long userKey, Long substituteUserKey) {
    // For example, create(5L, 0L) keeps user 5 with a null substitute, while create(0L, 0L)
    // returns null because UserKey.create maps both zeros to null.
    return createEx(UserKey.create(userKey), UserKey.create(substituteUserKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UserSubstituteKey createEx(UserKey userKey, UserKey substituteUserKey) {
    if (userKey == null && substituteUserKey == null) {
      return null;
    }
    return new UserSubstituteKey(userKey, substituteUserKey);
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public UserKey getSubstituteUserKey() {
    return m_substituteUserKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null user maps to a null entry, so a key with user 5 and no substitute unwraps to an array
    // with 5's value first and null second.
    return new Object[]{m_userKey != null ? m_userKey.unwrap() : null, m_substituteUserKey != null ? m_substituteUserKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UserSubstituteKey && Arrays.equals(unwrap(), ((UserSubstituteKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UserSubstituteKey" + Arrays.toString(unwrap());
  }
}
