/*
 * Holds the one setting of a go-to step: the Uid of the step to continue with. The configuration
 * counts as null exactly when that Uid is unset.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class GoToStepConfiguration implements IProcessStepConfiguration {
  private static final long serialVersionUID = 1L;
  private Uid m_nextStepUid;

  public void setNextStepUid(Uid nextStepUid) {
    m_nextStepUid = nextStepUid;
  }

  public Uid getNextStepUid() {
    return m_nextStepUid;
  }

  @Override
  public boolean isNull() {
    return m_nextStepUid == null;
  }
}
