/*
 * Names the ticker whose recipient rows getTickerUserTableData should list. The key is null until
 * setTickerKey is called.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import java.io.Serializable;

public class TickerUserTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TickerKey m_tickerKey;

  public TickerKey getTickerKey() {
    return m_tickerKey;
  }

  public void setTickerKey(TickerKey tickerKey) {
    m_tickerKey = tickerKey;
  }
}
