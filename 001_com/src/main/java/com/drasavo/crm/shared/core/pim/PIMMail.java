package com.drasavo.crm.shared.core.pim;

import java.util.Date;
public class PIMMail {
  private AbstractPIMParticipant[] m_participants;

  public AbstractPIMParticipant[] getParticipants() {
    return m_participants;
  }

  public void setParticipants(AbstractPIMParticipant[] participants) {
    m_participants = participants;
  }

  private Date m_received;

  public Date getReceived() {
    return m_received;
  }

  public void setReceived(Date received) {
    m_received = received;
  }

  private PIMSender m_sender;

  public PIMSender getSender() {
    return m_sender;
  }

  public void setSender(PIMSender sender) {
    m_sender = sender;
  }

  private Object m_subject;

  public Object getSubject() {
    return m_subject;
  }

  public void setSubject(Object subject) {
    m_subject = subject;
  }
}
