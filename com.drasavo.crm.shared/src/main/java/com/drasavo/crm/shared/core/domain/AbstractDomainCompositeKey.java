package com.drasavo.crm.shared.core.domain;

import java.util.Arrays;

/**
 * Base of composite keys: the raw values (the arguments of the key's static create method) in order;
 * two keys are equal when they have the same class and raw values.
 */
public abstract class AbstractDomainCompositeKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  private final Object[] m_values;

  protected AbstractDomainCompositeKey(Object... values) {
    // Copied so that a change to the caller's array cannot alter the key after its hash is taken;
    // null becomes a key with no values.
    m_values = values != null ? values.clone() : new Object[0];
  }

  @Override
  public Object[] unwrap() {
    // A copy again, so callers cannot alter the stored values.
    return m_values.clone();
  }

  /**
   * @return the raw value at the index
   */
  protected Object getValue(int index) {
    return m_values[index];
  }

  /**
   * @return the root key stored as (key type id, value) at the index, null if none
   */
  protected IDomainRootKey getDynamicRootKey(int index) {
    // Uses two slots: index holds the key type id, index + 1 the value, so index may be at most
    // length - 2.
    Object typeId = m_values[index];
    Object value = m_values[index + 1];
    // A non-numeric type id, a missing value or an unregistered type id all give null.
    if (!(typeId instanceof Number) || value == null) {
      return null;
    }
    IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(((Number) typeId).longValue());
    return desc != null ? (IDomainRootKey) desc.newInstance(value) : null;
  }

  /**
   * @return the key of the given class stored as one raw value at the index, null if none
   */
  protected <K extends IDomainKey> K getKey(int index, Class<K> keyClass) {
    Object value = m_values[index];
    if (value == null) {
      return null;
    }
    IDomainKeyDescriptor desc = DomainRegistry.getDomainKeyDescriptor(keyClass);
    return desc != null ? keyClass.cast(desc.newInstance(value)) : null;
  }

  protected static Long rawOf(IDomainRootKey key) {
    return key != null ? key.unwrap() : null;
  }

  protected static Long typeIdOf(IDomainKey key) {
    return key != null ? key.getDescriptor().getKeyId() : null;
  }

  @Override
  public int hashCode() {
    // The class is part of the hash, and equals requires the same class, so keys of two classes
    // with equal values differ.
    return getClass().hashCode() ^ Arrays.hashCode(m_values);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    return obj != null && obj.getClass() == getClass() && Arrays.equals(m_values, ((AbstractDomainCompositeKey) obj).m_values);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + Arrays.toString(m_values);
  }
}
