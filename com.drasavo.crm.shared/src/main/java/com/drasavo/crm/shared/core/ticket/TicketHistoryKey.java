package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a ticket history entry. The constructor is private, so instances come only from create
 * and never wrap 0.
 */
public final class TicketHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Shared by every instance and returned by getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TicketHistoryKey.class, 637264624L, "TicketHistory", "TicketHistorys");

  private TicketHistoryKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TicketHistoryKey create(Long value) {
    // Null is checked before unboxing. create(null) and create(0L) return null, while create(5L)
    // returns a key wrapping 5.
    return value == null || value.longValue() == 0 ? null : new TicketHistoryKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
