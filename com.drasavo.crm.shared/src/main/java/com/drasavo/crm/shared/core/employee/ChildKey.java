package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class ChildKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ChildKey.class, 296794139L, "Child", "Childs");

  /**
   * Private, so keys are only made through create, which maps null and 0 to no key.
   */
  private ChildKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ChildKey create(Long value) {
    // For example, create(0L) returns null and create(7L) returns a key of 7.
    return value == null || value.longValue() == 0 ? null : new ChildKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
