package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class AddressKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(AddressKey.class, 857978780L, "Address", "Addresss");

  private AddressKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static AddressKey create(Long value) {
    return value == null ? null : new AddressKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
