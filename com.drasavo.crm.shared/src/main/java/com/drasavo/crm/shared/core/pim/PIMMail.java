/*
 * Mail item for PIM exchange that adds a received date and a single PIMSender to the base item's
 * subject, body, attachments and participants.
 */
package com.drasavo.crm.shared.core.pim;

import java.util.Date;

public class PIMMail extends AbstractPIMItem {
  private static final long serialVersionUID = 1L;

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
}
