package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

/**
 * A decision type of decision steps: it names the transitions (outcomes) a decision step of this
 * type has.
 */
public abstract class AbstractProcessDecision implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * @return the outcomes in their order
   */
  public abstract AbstractProcessStepTransition[] getTransitions();
}
