package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessStepParameterSource {
  private Uid m_stepUid;

  public Uid getStepUid() {
    return m_stepUid;
  }
  private int m_index;

  public int getIndex() {
    return m_index;
  }
}
