/*
 * Root key for business changes that can only be built through create, since the constructor is
 * private. The value is held by AbstractDomainRootKey, and the shared DESCRIPTOR names the key
 * kind. The class also implements IChangeKey.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;

public final class BusinessChangeKey extends AbstractDomainRootKey implements IChangeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessChangeKey.class, 255931815L, "BusinessChange", "BusinessChanges");

  private BusinessChangeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static BusinessChangeKey create(Long value) {
    // The null test must come first, because both value.longValue() and unboxing into the
    // constructor would throw on null; for example, create(5L) gives a key and create(0L) gives
    // null.
    return value == null || value.longValue() == 0 ? null : new BusinessChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
