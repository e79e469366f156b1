/*
 * Stand-in for the framework's form property data, written from the project's callers: holds one value; setting it
 * marks the value as set.
 */
package org.eclipse.scout.rt.shared.data.form.properties;

import java.io.Serializable;

public abstract class AbstractPropertyData<T> implements Serializable {
  private static final long serialVersionUID = 1L;

  private T m_value;
  private boolean m_valueSet;

  public T getValue() {
    return m_value;
  }

  public void setValue(T value) {
    m_value = value;
    m_valueSet = true;
  }

  public boolean isValueSet() {
    return m_valueSet;
  }

  public void setValueSet(boolean valueSet) {
    m_valueSet = valueSet;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[value=" + m_value + ", valueSet=" + m_valueSet + "]";
  }
}
