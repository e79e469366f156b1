package com.drasavo.crm.shared.core.process;

import java.io.Serializable;

/**
 * Output parameter of a step; its value is stored with the case step (as raw value of the data type).
 */
public abstract class AbstractProcessStepOutputParameter<T extends Serializable> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final int m_index;
  private final String m_label;
  /**
   * T is erased at run time, so this class object is the only run-time record of the output's
   * value type.
   */
  private final Class<T> m_valueDataType;
  private T m_value;

  protected AbstractProcessStepOutputParameter(int index, String label, Class<T> valueDataType) {
    m_index = index;
    m_label = label;
    m_valueDataType = valueDataType;
  }

  public int getIndex() {
    return m_index;
  }

  public String getLabel() {
    return m_label;
  }

  public Class<T> getValueDataType() {
    return m_valueDataType;
  }

  public T getValue() {
    return m_value;
  }

  public void setValue(T value) {
    m_value = value;
  }

  public void setRawValue(T rawValue) {
    m_value = rawValue;
  }
}
