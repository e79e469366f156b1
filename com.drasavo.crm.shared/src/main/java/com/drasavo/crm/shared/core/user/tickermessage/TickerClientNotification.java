/*
 * Pairs one recipient's user key with the Ticker to show, as a Scout client notification. Both
 * fields are final and set once in the constructor, and nothing here rejects null for either.
 */
package com.drasavo.crm.shared.core.user.tickermessage;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Brings a ticker message to the clients of a recipient.
 */
public class TickerClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;
  private final UserKey m_userKey;
  private final Ticker m_ticker;

  public TickerClientNotification(UserKey userKey, Ticker ticker) {
    m_userKey = userKey;
    m_ticker = ticker;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public Ticker getTicker() {
    return m_ticker;
  }
}
