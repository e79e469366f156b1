package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.common.text.ITranslatableText;
import java.io.Serializable;

/**
 * One outcome of a decision: the value stored with the step transition and its display name.
 */
public abstract class AbstractProcessStepTransition implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The transition value is what gets stored for the chosen outcome. Changing it for an existing
   * outcome means stored values no longer match it.
   */
  private final String m_transitionValue;
  private final ITranslatableText m_name;

  protected AbstractProcessStepTransition(String transitionValue, ITranslatableText name) {
    m_transitionValue = transitionValue;
    m_name = name;
  }

  public String getTransitionValue() {
    return m_transitionValue;
  }

  public ITranslatableText getName() {
    return m_name;
  }
}
