package com.drasavo.crm.shared.core.domain;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a dummy.
 */
public final class DummyKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * The key id begins the exported text form of every DummyKey, so changing it makes keys exported
   * earlier unreadable.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(DummyKey.class, 235655351L, "Dummy", "Dummys");

  private DummyKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static DummyKey create(Long value) {
    // 0 is treated like null, so a key created from 0 never exists.
    return value == null || value.longValue() == 0 ? null : new DummyKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
