package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class GoToStepConfiguration {
  private Uid m_nextStepUid;

  public void setNextStepUid(Uid nextStepUid) {
    m_nextStepUid = nextStepUid;
  }

  public Uid getNextStepUid() {
    return m_nextStepUid;
  }
}
