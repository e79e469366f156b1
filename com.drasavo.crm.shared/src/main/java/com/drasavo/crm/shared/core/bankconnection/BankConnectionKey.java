package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class BankConnectionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Registered by BankConnectionDomainSupport.initialize.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BankConnectionKey.class, 560242122L, "BankConnection", "BankConnections");

  /**
   * Private, so every key comes from create and no key ever holds 0.
   */
  private BankConnectionKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static BankConnectionKey create(Long value) {
    // Example: create(42L) gives a key of 42, while create(0L) and create(null) both give null.
    // Callers must therefore handle a null key.
    return value == null || value.longValue() == 0 ? null : new BankConnectionKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
