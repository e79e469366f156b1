package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an interfaces load.
 */
public final class InterfacesLoadKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(InterfacesLoadKey.class, 855627312L, "Interfaces Load", "Interfaces Loads");

  private InterfacesLoadKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static InterfacesLoadKey create(Long value) {
    return value == null ? null : new InterfacesLoadKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
