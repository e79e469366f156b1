package com.drasavo.crm.shared.services.workflow;

import org.eclipse.scout.commons.CompareUtility;

import java.io.Serializable;

/**
 * Wrapper class for monitored values if the value type does not provide a
 * monitoring function (e.g. BigDecimal)
 *
 * @param <T> type of the monitored value
 */
public class MonitoredValue<T extends Comparable<T> & Serializable> implements Serializable {

  private static final long serialVersionUID = 1L;
  /**
   * Holds the value before the last setValue; null after construction or initValue.
   */
  private T m_oldValue;
  private T m_value;

  public MonitoredValue() {
    super();
  }

  public MonitoredValue(T initValue) {
    m_value = initValue;
  }

  public T getOldValue() {
    return m_oldValue;
  }

  public T getValue() {
    return m_value;
  }

  /**
   * Each call shifts the current value to old, so two calls lose the first old value.
   */
  public void setValue(T value) {
    m_oldValue = m_value;
    m_value = value;
  }

  /**
   * Null-aware comparison, so a null old value against a non-null value counts as a change.
   */
  public boolean hasChanged() {
    return CompareUtility.notEquals(getOldValue(), getValue());
  }

  /**
   * Resets history, so hasChanged is false only if initValue is null.
   */
  public void initValue(T initValue) {
    m_oldValue = null;
    m_value = initValue;
  }

}
