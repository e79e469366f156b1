/*
 * Same shape as ReadTickerPermission but with its own fixed name, so a row level check can tell
 * reading a ticker's recipient entries apart from reading the ticker itself. The key is set once
 * in the constructor.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on tickerKey.
 */
public class ReadTickerUserPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final TickerKey m_tickerKey;

  public ReadTickerUserPermission(TickerKey tickerKey) {
    super("ReadTickerUserPermission", null);
    m_tickerKey = tickerKey;
  }

  public TickerKey getTickerKey() {
    return m_tickerKey;
  }
}
