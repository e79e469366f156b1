package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TicketTokenKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TicketTokenKey.class, 175426890L, "TicketToken", "TicketTokens");

  private TicketTokenKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static TicketTokenKey create(Long value) {
    return value == null ? null : new TicketTokenKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
  private Object m_itemKey;

  public Object getItemKey() {
    return m_itemKey;
  }
  private Object m_tokenClean;

  public Object getTokenClean() {
    return m_tokenClean;
  }
}
