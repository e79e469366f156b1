/*
 * Composite key that pairs a communication key with a cleaned token string for token search.
 * Identity comes from the unwrapped values: equals, hashCode and toString all work on the array
 * from unwrap. Two keys with equal parts are therefore interchangeable in maps and sets, however
 * they were built.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;
import java.util.Arrays;

/**
 * Key made of itemKey, tokenClean; its raw values (see {@link #create}) are those of its parts.
 */
public final class CommunicationTokenKey implements ITokenKey<CommunicationKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CommunicationTokenKey.class, 334184047L, "CommunicationToken", "CommunicationTokens");

  private final CommunicationKey m_itemKey;
  private final String m_tokenClean;

  private CommunicationTokenKey(CommunicationKey itemKey, String tokenClean) {
    m_itemKey = itemKey;
    m_tokenClean = tokenClean;
  }

  public static CommunicationTokenKey createEx(CommunicationKey itemKey, String tokenClean) {
    return new CommunicationTokenKey(itemKey, tokenClean);
  }

  /**
   * Builds the item key from the raw long through CommunicationKey.create, whereas createEx takes
   * a ready-made key, which may be null.
   */
  public static CommunicationTokenKey create(long itemKey, String tokenClean) {
    return new CommunicationTokenKey(CommunicationKey.create(itemKey), tokenClean);
  }

  public CommunicationKey getItemKey() {
    return m_itemKey;
  }

  public String getTokenClean() {
    return m_tokenClean;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null item key becomes a null slot rather than a failure. For example, createEx(null,
    // "abc") unwraps to [null, "abc"], and the token string goes in unchanged.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_tokenClean};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // The instanceof test rejects null and every other key class, even one whose unwrapped values
    // match.
    return obj instanceof CommunicationTokenKey && Arrays.deepEquals(unwrap(), ((CommunicationTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
