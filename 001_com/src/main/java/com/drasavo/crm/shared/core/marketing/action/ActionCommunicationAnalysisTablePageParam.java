package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class ActionCommunicationAnalysisTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_messageChannelUid;

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }
}
