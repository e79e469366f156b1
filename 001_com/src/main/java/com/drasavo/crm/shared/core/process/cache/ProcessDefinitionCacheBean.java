package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public class ProcessDefinitionCacheBean {
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }
  private IProcessData m_processData;

  public void setProcessData(IProcessData processData) {
    m_processData = processData;
  }
  private Object m_stepDataMap;

  public Object getStepDataMap() {
    return m_stepDataMap;
  }
  private Object m_transitionDataMap;

  public Object getTransitionDataMap() {
    return m_transitionDataMap;
  }

  public IProcessData getProcessData() {
    return m_processData;
  }
}
