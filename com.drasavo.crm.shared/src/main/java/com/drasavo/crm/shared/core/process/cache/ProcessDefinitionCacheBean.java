/*
 * Mutable holder for one cached process: a fixed process uid, replaceable process data, and two
 * maps of step data and transition data keyed by uid. The getters return the live maps, not
 * copies, so ProcessDefinitionCacheImpl.applyDeltaMaps fills them in place.
 */
package com.drasavo.crm.shared.core.process.cache;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.IProcessData;
import com.drasavo.crm.shared.core.process.IProcessStepData;
import com.drasavo.crm.shared.core.process.ProcessStepTransitionData;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The cached definition of one process: its data, its steps and its transitions by uid.
 */
public class ProcessDefinitionCacheBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final Uid m_processUid;
  private IProcessData m_processData;
  private final Map<Uid, IProcessStepData> m_stepDataMap = new HashMap<Uid, IProcessStepData>();
  private final Map<Uid, ProcessStepTransitionData> m_transitionDataMap = new HashMap<Uid, ProcessStepTransitionData>();

  /**
   * processData may be null. The cache creates beans with null data on demand and sets the data
   * afterwards through setProcessData.
   */
  public ProcessDefinitionCacheBean(Uid processUid, IProcessData processData) {
    m_processUid = processUid;
    m_processData = processData;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public IProcessData getProcessData() {
    return m_processData;
  }

  public void setProcessData(IProcessData processData) {
    m_processData = processData;
  }

  public Map<Uid, IProcessStepData> getStepDataMap() {
    return m_stepDataMap;
  }

  public Map<Uid, ProcessStepTransitionData> getTransitionDataMap() {
    return m_transitionDataMap;
  }
}
