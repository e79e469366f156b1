package com.drasavo.crm.shared.core.ticket;

import java.io.Serializable;

public class TopicTicketTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private String m_topic;

  public String getTopic() {
    return m_topic;
  }
}
