/*
 * Serializable row bean for a communication history table: the communication key, the case step it
 * belongs to, a name, a channel code, a sent date and an inbound flag, each filled through its
 * setter.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
public class CommunicationHistoryTableBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private CommunicationKey m_communicationKey;

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  /**
   * Links the communication to a case step; null when not set.
   */
  private CaseStepKey m_caseStepKey;

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  private String m_name;

  public void setName(String name) {
    m_name = name;
  }

  private Uid m_channelUid;

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  /**
   * Date object stored as passed; it is null until set.
   */
  private Date m_sentDate;

  public void setSentDate(Date sentDate) {
    m_sentDate = sentDate;
  }

  /**
   * Primitive flag, false until setInbound(true) is called.
   */
  private boolean m_inbound;

  public void setInbound(boolean inbound) {
    m_inbound = inbound;
  }
}
