/*
 * Composite key of one row within an interfaces load, built from two raw Long values and read back
 * as two typed root keys. The values are stored in a fixed order: the load key at position 0 and
 * the row key at position 1. The getters read those same positions through the base class, so the
 * order of the arguments to the constructor and the indexes in the getters must stay in step.
 * DESCRIPTOR identifies this kind of key.
 */
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a row of an interfaces load (interfacesLoadKey, interfacesRowKey).
 */
public final class InterfacesLoadRowKey extends AbstractDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(InterfacesLoadRowKey.class, 462905318L, "Interfaces Load Row", "Interfaces Load Rows");

  private InterfacesLoadRowKey(Object... values) {
    super(values);
  }

  /**
   * @return the key of the raw values, null if all are null
   */
  public static InterfacesLoadRowKey create(Long interfacesLoadKey, Long interfacesRowKey) {
    // A key is refused only when both values are null. If just one is null, a key is still built
    // and holds that null at its position.
    if (interfacesLoadKey == null && interfacesRowKey == null) {
      return null;
    }
    return new InterfacesLoadRowKey(interfacesLoadKey, interfacesRowKey);
  }

  public InterfacesLoadKey getInterfacesLoadKey() {
    // Position 0 is the load key because create passes interfacesLoadKey first.
    return getKey(0, InterfacesLoadKey.class);
  }

  public InterfacesRowKey getInterfacesRowKey() {
    return getKey(1, InterfacesRowKey.class);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
