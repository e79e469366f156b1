package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a sharing.
 */
public final class SharingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(SharingKey.class, 333452291L, "Sharing", "Sharings");

  private SharingKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static SharingKey create(Long value) {
    return value == null ? null : new SharingKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
