/*
 * Channel analysis parameters with an added message channel filter.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ActionCommunicationAnalysisTablePageParam extends AbstractActionChannelAnalysisTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * Message channel Uid; null unless the caller sets it.
   */
  private Uid m_messageChannelUid;

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    m_messageChannelUid = messageChannelUid;
  }
}
