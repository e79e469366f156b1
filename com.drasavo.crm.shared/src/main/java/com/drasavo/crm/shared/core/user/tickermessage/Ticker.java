package com.drasavo.crm.shared.core.user.tickermessage;

import java.io.Serializable;
import java.util.Date;

/**
 * A ticker message as the clients show it; each recipient gets its own copy.
 */
public class Ticker implements Serializable {
  private static final long serialVersionUID = 1L;
  private final TickerKey m_tickerKey;
  private final Date m_created;
  private final String m_createdBy;
  private final String m_subject;
  private final String m_message;

  /**
   * All fields are final, so a Ticker never changes once built. Nulls are stored as given.
   */
  public Ticker(TickerKey tickerKey, Date created, String createdBy, String subject, String message) {
    m_tickerKey = tickerKey;
    m_created = created;
    m_createdBy = createdBy;
    m_subject = subject;
    m_message = message;
  }

  public TickerKey getTickerKey() {
    return m_tickerKey;
  }

  public Date getCreated() {
    return m_created;
  }

  public String getCreatedBy() {
    return m_createdBy;
  }

  public String getSubject() {
    return m_subject;
  }

  public String getMessage() {
    return m_message;
  }

  /**
   * @return a copy (the parts are not changed after creation, so they are shared)
   */
  @Override
  public Ticker clone() {
    // Does not use Object.clone, so no Cloneable is needed. The Date is shared as well, so it must
    // not be changed after creation.
    return new Ticker(m_tickerKey, m_created, m_createdBy, m_subject, m_message);
  }
}
