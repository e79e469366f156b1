/*
 * Two-part key pairing a business item key with a token string, implementing ITokenKey. Only the
 * static factories create instances, and they refuse the all-null pair. Equality, hash and text
 * form come from unwrap.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;
import java.util.Arrays;

/**
 * Key made of itemKey, tokenClean.
 */
public final class BusinessTokenKey implements ITokenKey<BusinessKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared descriptor returned by getDescriptor for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessTokenKey.class, 1005160158L, "BusinessToken", "BusinessTokens");

  /**
   * Typed item key; unwrap replaces it with its own unwrapped value.
   */
  private final BusinessKey m_itemKey;
  private final String m_tokenClean;

  private BusinessTokenKey(BusinessKey itemKey, String tokenClean) {
    m_itemKey = itemKey;
    m_tokenClean = tokenClean;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessTokenKey create(Long itemKey, String tokenClean) {
    // Only the item key is converted; the token string passes through unchanged.
    return createEx(BusinessKey.create(itemKey), tokenClean);
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessTokenKey createEx(BusinessKey itemKey, String tokenClean) {
    // Either part alone is enough to build a key.
    if (itemKey == null && tokenClean == null) {
      return null;
    }
    return new BusinessTokenKey(itemKey, tokenClean);
  }

  public BusinessKey getItemKey() {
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
    // The token is placed as is, so comparison is exact String.equals, sensitive to case and
    // whitespace.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_tokenClean};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof BusinessTokenKey && Arrays.equals(unwrap(), ((BusinessTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "BusinessTokenKey" + Arrays.toString(unwrap());
  }
}
