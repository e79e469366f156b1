package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an interfaces load row.
 */
public final class InterfacesLoadRowKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(InterfacesLoadRowKey.class, 119949828L, "Interfaces Load Row", "Interfaces Load Rows");

  private InterfacesLoadRowKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static InterfacesLoadRowKey create(Long value) {
    return value == null ? null : new InterfacesLoadRowKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
