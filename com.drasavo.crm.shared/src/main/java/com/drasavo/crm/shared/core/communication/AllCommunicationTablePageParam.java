/*
 * Communication page param holding one CommunicationKey, stored unchecked by its setter and so
 * null until set.
 */
package com.drasavo.crm.shared.core.communication;

public class AllCommunicationTablePageParam extends AbstractCommunicationTablePageParam {
  private static final long serialVersionUID = 1L;

  private CommunicationKey m_communicationKey;

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }
}
