package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class TopicTicketTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Object m_topic;

  public Object getTopic() {
    return m_topic;
  }
}
