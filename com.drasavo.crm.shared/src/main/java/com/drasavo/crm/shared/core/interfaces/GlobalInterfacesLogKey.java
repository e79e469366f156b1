package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a global interfaces log.
 */
public final class GlobalInterfacesLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(GlobalInterfacesLogKey.class, 576378416L, "Global Interfaces Log", "Global Interfaces Logs");

  /**
   * Private, so create is the only way to obtain a key from outside.
   */
  private GlobalInterfacesLogKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static GlobalInterfacesLogKey create(Long value) {
    // Example: create(null) and create(0L) both return null; create(42L) returns a key holding 42.
    return value == null || value.longValue() == 0 ? null : new GlobalInterfacesLogKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
