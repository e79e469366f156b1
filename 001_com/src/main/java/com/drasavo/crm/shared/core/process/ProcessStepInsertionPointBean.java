package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepInsertionPointBean {
  private Uid m_insertBeforeStepUid;

  public Uid getInsertBeforeStepUid() {
    return m_insertBeforeStepUid;
  }

  private Uid m_transitionUid;

  public Uid getTransitionUid() {
    return m_transitionUid;
  }

  public void setTransitionUid(Uid transitionUid) {
    m_transitionUid = transitionUid;
  }
}
