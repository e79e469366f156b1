/*
 * Serializable holder of two uids, a step to insert before and a transition. Both start null and
 * are read back exactly as set, with no check that they match.
 */
package com.drasavo.crm.shared.core.process;

import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepInsertionPointBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_insertBeforeStepUid;

  public Uid getInsertBeforeStepUid() {
    return m_insertBeforeStepUid;
  }

  public void setInsertBeforeStepUid(Uid insertBeforeStepUid) {
    m_insertBeforeStepUid = insertBeforeStepUid;
  }

  private Uid m_transitionUid;

  public Uid getTransitionUid() {
    return m_transitionUid;
  }

  public void setTransitionUid(Uid transitionUid) {
    m_transitionUid = transitionUid;
  }
}
