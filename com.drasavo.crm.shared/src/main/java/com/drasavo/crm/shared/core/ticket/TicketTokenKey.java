/*
 * Identifies one cleaned search token of a ticket by pairing the ticket's key with the token text.
 * Equality, hashing and the printed form are all computed from unwrap(), so two keys built from
 * equal parts behave as the same map or set entry.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.tokensearch.ITokenKey;
import java.util.Arrays;

/**
 * Key made of itemKey, tokenClean; its raw values (see {@link #create}) are those of its parts.
 */
public final class TicketTokenKey implements ITokenKey<TicketKey>, IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TicketTokenKey.class, 175426890L, "TicketToken", "TicketTokens");

  private final TicketKey m_itemKey;
  private final String m_tokenClean;

  private TicketTokenKey(TicketKey itemKey, String tokenClean) {
    m_itemKey = itemKey;
    m_tokenClean = tokenClean;
  }

  /**
   * Neither factory rejects null, so either part may be absent in a built key.
   */
  public static TicketTokenKey createEx(TicketKey itemKey, String tokenClean) {
    return new TicketTokenKey(itemKey, tokenClean);
  }

  public static TicketTokenKey create(long itemKey, String tokenClean) {
    return new TicketTokenKey(TicketKey.create(itemKey), tokenClean);
  }

  public TicketKey getItemKey() {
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
    // A missing item key yields a null slot instead of failing, so such keys still hash, compare
    // and print.
    return new Object[]{m_itemKey != null ? m_itemKey.unwrap() : null, m_tokenClean};
  }

  @Override
  public int hashCode() {
    // The deep variant descends into any array among the unwrapped values, which keeps hashCode
    // consistent with the deepEquals used in equals.
    return Arrays.deepHashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof TicketTokenKey && Arrays.deepEquals(unwrap(), ((TicketTokenKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.deepToString(unwrap());
  }
}
