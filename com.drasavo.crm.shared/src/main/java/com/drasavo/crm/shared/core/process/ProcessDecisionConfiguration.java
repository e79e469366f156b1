/*
 * Stored settings of a decision step: the decision type key, the default transition value,
 * type-specific decision settings, and a map from string keys to step uids. The setters store the
 * given objects without checks or copies, so the map passed to setTransitionStepUids is shared
 * with the caller.
 */
package com.drasavo.crm.shared.core.process;

import java.util.Map;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessDecisionConfiguration implements IProcessStepConfiguration {
  private static final long serialVersionUID = 1L;
  private ProcessDecisionTypeKey m_decisionTypeKey;

  public void setDecisionTypeKey(ProcessDecisionTypeKey decisionTypeKey) {
    m_decisionTypeKey = decisionTypeKey;
  }

  private String m_defaultTransitionValue;

  public void setDefaultTransitionValue(String defaultTransitionValue) {
    m_defaultTransitionValue = defaultTransitionValue;
  }

  public ProcessDecisionTypeKey getDecisionTypeKey() {
    return m_decisionTypeKey;
  }

  private IDecisionSettings m_decisionSettings;

  public void setDecisionSettings(IDecisionSettings decisionSettings) {
    m_decisionSettings = decisionSettings;
  }

  private Map<String,Uid> m_transitionStepUids;

  public void setTransitionStepUids(Map<String,Uid> transitionStepUids) {
    m_transitionStepUids = transitionStepUids;
  }

  public Map<String,Uid> getTransitionStepUids() {
    return m_transitionStepUids;
  }

  public String getDefaultTransitionValue() {
    return m_defaultTransitionValue;
  }

  public IDecisionSettings getDecisionSettings() {
    return m_decisionSettings;
  }

  @Override
  public boolean isNull() {
    // True only when all four fields are null. An empty transition map or an empty default string
    // still counts as set, so the configuration is not null.
    return m_decisionTypeKey == null && m_defaultTransitionValue == null && m_decisionSettings == null && m_transitionStepUids == null;
  }
}
