/*
 * Stand-in for the framework's value field data, written from the project's callers: holds one value; setting it
 * marks the value as set.
 */
package org.eclipse.scout.rt.shared.data.form.fields;

public abstract class AbstractValueFieldData<T> extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  private T m_value;

  public T getValue() {
    return m_value;
  }

  public void setValue(T value) {
    m_value = value;
    setValueSet(true);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[value=" + m_value + ", valueSet=" + isValueSet() + "]";
  }
}
