package com.drasavo.crm.shared.core.user.tickermessage;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TickerKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TickerKey.class, 792928637L, "Ticker", "Tickers");

  private TickerKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static TickerKey create(Long value) {
    return value == null ? null : new TickerKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
