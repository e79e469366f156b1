/*
 * Identifies one recipient's entry of a ticker by pairing a TickerKey with a UserKey. Instances
 * come only from the two factories, which return null when both parts are null but accept a key
 * with one null part. Equality, hash code and text all work on the unwrapped raw values, so keys
 * built separately from equal parts match.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Arrays;

/**
 * Key made of tickerKey, userKey.
 */
public final class TickerUserKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TickerUserKey.class, 986680015L, "TickerUser", "TickerUsers");
  private final TickerKey m_tickerKey;
  private final UserKey m_userKey;

  private TickerUserKey(TickerKey tickerKey, UserKey userKey) {
    m_tickerKey = tickerKey;
    m_userKey = userKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static TickerUserKey create(Long tickerKey, Long userKey) {
    // TickerKey.create maps null and 0 to null, so create(null, null) and create(0L, null) both
    // give null.
    return createEx(TickerKey.create(tickerKey), UserKey.create(userKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static TickerUserKey createEx(TickerKey tickerKey, UserKey userKey) {
    // Only the case where both parts are null is rejected. A key with one null part is still
    // built.
    if (tickerKey == null && userKey == null) {
      return null;
    }
    return new TickerUserKey(tickerKey, userKey);
  }

  public TickerKey getTickerKey() {
    return m_tickerKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part becomes a null element, so the array always has two entries, ticker first, then
    // user.
    return new Object[]{m_tickerKey != null ? m_tickerKey.unwrap() : null, m_userKey != null ? m_userKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Built from the same array as equals, so equal keys get equal hash codes.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Compares raw values element by element. Two keys built separately from the same ticker and
    // user values are equal even though they are different objects.
    return obj instanceof TickerUserKey && Arrays.equals(unwrap(), ((TickerUserKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Prints the raw values in order, ticker first, with null shown for a missing part.
    return "TickerUserKey" + Arrays.toString(unwrap());
  }
}
