/*
 * Filter argument for the topic ticket table page, adding a topic string to the inherited ticket
 * page filters.
 */
package com.drasavo.crm.shared.core.ticket;


public class TopicTicketTablePageParam extends AbstractTicketTablePageParam {
  private static final long serialVersionUID = 1L;
  private String m_topic;

  public String getTopic() {
    return m_topic;
  }

  public void setTopic(String topic) {
    m_topic = topic;
  }
}
