package com.drasavo.crm.shared.core;

import java.io.Serializable;

/**
 * Key of a processing instruction (an option passed along with a service call).
 */
public interface IProcessingInstructionKey<T> extends Serializable {

  /**
   * Keys made by ProcessingInstructionFactory are equal when this name is equal.
   */
  String getName();

  /**
   * @return the value of an instruction that is not set
   */
  T getDefaultValue();
}
