/*
 * Stand-in for the framework's value field data, written from the project's callers: holds one value; setting it
 * marks the value as set. It is a holder, so it can be passed where callers expect one (binds of SQL statements).
 */
package org.eclipse.scout.rt.shared.data.form.fields;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.holders.IHolder;

public abstract class AbstractValueFieldData<T> extends AbstractFormFieldData implements IHolder<T> {
  private static final long serialVersionUID = 1L;

  private T m_value;

  @Override
  public T getValue() {
    return m_value;
  }

  @Override
  public void setValue(T value) {
    m_value = value;
    setValueSet(true);
  }

  /**
   * @return the value type the subclass fixes for T, null if it is not fixed
   */
  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getHolderType() {
    return (Class<T>) TypeCastUtility.getGenericsParameterClass(getClass(), AbstractValueFieldData.class);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[value=" + m_value + ", valueSet=" + isValueSet() + "]";
  }
}
