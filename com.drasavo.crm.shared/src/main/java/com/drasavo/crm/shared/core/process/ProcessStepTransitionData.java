/*
 * Holds one transition of a step: its uid, its value and whether it is the default. The setters
 * carry an Internal suffix while the getters do not.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepTransitionData {
  private Uid m_transitionUid;

  public Uid getTransitionUid() {
    return m_transitionUid;
  }

  public void setTransitionUidInternal(Uid transitionUidInternal) {
    m_transitionUid = transitionUidInternal;
  }

  private String m_transitionValue;

  public String getTransitionValue() {
    return m_transitionValue;
  }

  public void setTransitionValueInternal(String transitionValueInternal) {
    m_transitionValue = transitionValueInternal;
  }

  /**
   * Primitive, so a transition is not the default until setDefaultInternal(true) is called.
   */
  private boolean m_default;

  public boolean isDefault() {
    return m_default;
  }

  public void setDefaultInternal(boolean defaultInternal) {
    m_default = defaultInternal;
  }
}
