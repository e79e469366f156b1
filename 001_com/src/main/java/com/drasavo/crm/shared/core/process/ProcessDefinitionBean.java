package com.drasavo.crm.shared.core.process;

import java.util.List;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessDefinitionBean {
  private String m_version;

  public String getVersion() {
    return m_version;
  }
  private String m_processName;

  public String getProcessName() {
    return m_processName;
  }
  private Uid m_processUid;

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }
  private boolean m_active;

  public void setActive(boolean active) {
    m_active = active;
  }
  private List<ProcessStepDefinitionBean> m_steps;

  public void setSteps(List<ProcessStepDefinitionBean> steps) {
    m_steps = steps;
  }
}
