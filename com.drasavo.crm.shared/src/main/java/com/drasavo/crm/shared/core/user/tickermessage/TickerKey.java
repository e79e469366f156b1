package com.drasavo.crm.shared.core.user.tickermessage;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TickerKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TickerKey.class, 792928637L, "Ticker", "Tickers");

  /**
   * Private: create is the only way in, so every key it makes holds a nonzero value. For example,
   * create(0L) gives null and create(7L) holds 7.
   */
  private TickerKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TickerKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new TickerKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
