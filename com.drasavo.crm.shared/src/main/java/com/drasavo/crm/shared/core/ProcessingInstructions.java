package com.drasavo.crm.shared.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Options passed along with a service call, by key.
 */
public class ProcessingInstructions implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Serialized with the instructions, so every value set must be serializable as well.
   */
  private final Map<IProcessingInstructionKey<?>, Object> m_values = new HashMap<IProcessingInstructionKey<?>, Object>();

  public <T> ProcessingInstructions set(IProcessingInstructionKey<T> key, T value) {
    m_values.put(key, value);
    return this;
  }

  /**
   * @return the value set, else the key's default value
   */
  @SuppressWarnings("unchecked")
  public <T> T get(IProcessingInstructionKey<T> key) {
    // Uses containsKey rather than a null check, so a value set to null comes back as null and not
    // as the default.
    return m_values.containsKey(key) ? (T) m_values.get(key) : key.getDefaultValue();
  }

  /**
   * @return the value set, else the given default
   */
  @SuppressWarnings("unchecked")
  public <T> T get(IProcessingInstructionKey<T> key, T defaultValue) {
    return m_values.containsKey(key) ? (T) m_values.get(key) : defaultValue;
  }
}
