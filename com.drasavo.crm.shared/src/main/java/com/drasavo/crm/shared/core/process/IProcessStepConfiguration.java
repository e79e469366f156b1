package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

/**
 * Configuration of a step of a process definition, stored serialized with the step.
 */
public interface IProcessStepConfiguration extends Serializable {

  /**
   * @return true if nothing is configured (then nothing is stored)
   */
  boolean isNull();
}
