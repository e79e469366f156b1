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
   * @return the key of this value, null for null
   */
  public static BusinessChangeKey create(Long value) {
    return value == null ? null : new BusinessChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
