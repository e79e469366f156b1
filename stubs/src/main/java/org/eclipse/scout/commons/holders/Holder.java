// Stand-in for the framework class org.eclipse.scout.commons.holders.Holder (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.holders;

import java.io.Serializable;

public class Holder<T> implements IHolder<T>, Serializable {
  private static final long serialVersionUID = 1L;

  private final Class<T> m_type;
  private T m_value;

  public Holder(Class<T> type) {
    this(type, null);
  }

  public Holder(Class<T> type, T value) {
    m_type = type;
    m_value = value;
  }

  @Override
  public T getValue() {
    return m_value;
  }

  @Override
  public void setValue(T value) {
    m_value = value;
  }

  @Override
  public Class<T> getHolderType() {
    return m_type;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_value + "]";
  }
}
