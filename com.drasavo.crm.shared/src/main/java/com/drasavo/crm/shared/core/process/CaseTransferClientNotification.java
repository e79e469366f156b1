/*
 * Client notification addressed to one user key and carrying the data of a case handed over to
 * that user. Both values are final and set once in the constructor, with no null checks.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

/**
 * Tells a user that a case was handed over to him.
 */
public class CaseTransferClientNotification implements IClientNotification {
  private static final long serialVersionUID = 1L;

  /**
   * Recipient of the notification; the transfer details are kept separately in m_data.
   */
  private final UserKey m_userKey;
  private final CaseTransferData m_data;

  public CaseTransferClientNotification(UserKey userKey, CaseTransferData data) {
    m_userKey = userKey;
    m_data = data;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public CaseTransferData getData() {
    return m_data;
  }
}
