/*
 * Key for one business, built only through create from a numeric value, which turns null and 0
 * into no key at all. getDescriptor ties every instance to the shared BusinessKeyDescriptor
 * singleton.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class BusinessKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = BusinessKeyDescriptor.INSTANCE;

  private BusinessKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static BusinessKey create(Long value) {
    // Example: create(42L) unboxes the value to 42 and builds a key, while create(0L) and
    // create(null) both return null, so callers must handle a null result.
    return value == null || value.longValue() == 0 ? null : new BusinessKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
  private Object m_oldValue;

  public Object getOldValue() {
    return m_oldValue;
  }
  private Object m_value;

  public Object getValue() {
    return m_value;
  }

  public void setValue(BusinessKey value) {
    m_value = value;
  }
}
