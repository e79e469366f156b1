/*
 * Immutable key pairing a CompanyKey with a token string, usable both as a company token key and
 * as a composite domain key. unwrap yields the company key's raw value, or null, followed by the
 * token string unchanged. hashCode, equals and toString are computed from that array.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;
import java.util.Arrays;

/**
 * Key made of itemKey, tokenClean; its raw values (see {@link #create}) are those of its parts.
 */
public final class CompanyTokenKey implements ITokenKey<CompanyKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CompanyTokenKey.class, 103110783L, "CompanyToken", "CompanyTokens");

  private final CompanyKey m_itemKey;
  private final String m_tokenClean;

  private CompanyTokenKey(CompanyKey itemKey, String tokenClean) {
    m_itemKey = itemKey;
    m_tokenClean = tokenClean;
  }

  public static CompanyTokenKey createEx(CompanyKey itemKey, String tokenClean) {
    return new CompanyTokenKey(itemKey, tokenClean);
  }

  /**
   * Only the company part is converted from a raw long; the token is stored exactly as given, null
   * included.
   */
  public static CompanyTokenKey create(long itemKey, String tokenClean) {
    return new CompanyTokenKey(CompanyKey.create(itemKey), tokenClean);
  }

  public CompanyKey getItemKey() {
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
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_tokenClean};
  }

  @Override
  public int hashCode() {
    return Arrays.deepHashCode(unwrap());
  }

  /**
   * Tokens compare with String.equals, so create(1, "abc") and create(1, "ABC") are never equal,
   * whatever CompanyKey 1 unwraps to.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof CompanyTokenKey && Arrays.deepEquals(unwrap(), ((CompanyTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
