package com.drasavo.crm.shared.core.process;

public class CommunicationHistoryTableBean {
  private Object m_communicationKey;

  public void setCommunicationKey(Object communicationKey) {
    m_communicationKey = communicationKey;
  }
  private Object m_caseStepKey;

  public void setCaseStepKey(Object caseStepKey) {
    m_caseStepKey = caseStepKey;
  }
  private String m_name;

  public void setName(String name) {
    m_name = name;
  }
  private Object m_channelUid;

  public void setChannelUid(Object channelUid) {
    m_channelUid = channelUid;
  }
  private Object m_sentDate;

  public void setSentDate(Object sentDate) {
    m_sentDate = sentDate;
  }
  private Object m_inbound;

  public void setInbound(Object inbound) {
    m_inbound = inbound;
  }
}
