package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an interfaces load.
 */
public final class InterfacesLoadKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Registered in InterfacesDomainSupport.initialize. getDescriptor returns this same instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(InterfacesLoadKey.class, 855627312L, "Interfaces Load", "Interfaces Loads");

  /**
   * Private, so create is the only way to build one.
   */
  private InterfacesLoadKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static InterfacesLoadKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new InterfacesLoadKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
