package com.drasavo.crm.shared.core.domain;

/**
 * Base of root keys: one long value; two keys are equal when they have the same class and value.
 */
public abstract class AbstractDomainRootKey implements IDomainRootKey {
  private static final long serialVersionUID = 1L;

  private final long m_value;

  protected AbstractDomainRootKey(long value) {
    m_value = value;
  }

  @Override
  public long unwrap() {
    return m_value;
  }

  @Override
  public int hashCode() {
    // The usual long hash folded to int, combined with the class hash; equals also requires the
    // same class.
    return getClass().hashCode() ^ (int) (m_value ^ (m_value >>> 32));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    return obj != null && obj.getClass() == getClass() && ((AbstractDomainRootKey) obj).m_value == m_value;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_value + "]";
  }
}
