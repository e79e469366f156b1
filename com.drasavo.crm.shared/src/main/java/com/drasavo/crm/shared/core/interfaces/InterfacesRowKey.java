package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an interfaces row.
 */
public final class InterfacesRowKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Registered in InterfacesDomainSupport.initialize. getDescriptor returns this same instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(InterfacesRowKey.class, 570851605L, "Interfaces Row", "Interfaces Rows");

  /**
   * Private, so create is the only way to build one.
   */
  private InterfacesRowKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static InterfacesRowKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new InterfacesRowKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
