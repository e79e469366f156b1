package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import java.io.Serializable;

/**
 * Input parameter of a step: it is bound (connected) to an output of an earlier step or of the case
 * whose key type is the connection criteria.
 */
public abstract class AbstractProcessStepInputParameter<T extends Serializable> implements Serializable {
  private static final long serialVersionUID = 1L;

  private final int m_index;
  private final String m_label;
  private final boolean m_mandatory;
  private final IDomainKeyDescriptor m_connectionCriteria;
  /**
   * The value is null until set. isMandatory is only a flag; nothing in this class enforces it.
   */
  private T m_value;

  /**
   * Index, label, mandatory flag and connection criteria are fixed at construction; only the value
   * changes later.
   */
  protected AbstractProcessStepInputParameter(int index, String label, boolean mandatory, IDomainKeyDescriptor connectionCriteria) {
    m_index = index;
    m_label = label;
    m_mandatory = mandatory;
    m_connectionCriteria = connectionCriteria;
  }

  public int getIndex() {
    return m_index;
  }

  public String getLabel() {
    return m_label;
  }

  public boolean isMandatory() {
    return m_mandatory;
  }

  /**
   * @return the key type an output must have to be bound to this parameter
   */
  public IDomainKeyDescriptor getConnectionCriteria() {
    return m_connectionCriteria;
  }

  public T getValue() {
    return m_value;
  }

  public void setValue(T value) {
    m_value = value;
  }
}
