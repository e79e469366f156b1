package com.drasavo.crm.shared.core.common.sharing;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a sharing.
 */
public final class SharingKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * The number identifies the key type and must stay fixed once keys are stored.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(SharingKey.class, 333452291L, "Sharing", "Sharings");

  /**
   * Private, so keys are made only by create and never hold 0.
   */
  private SharingKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static SharingKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new SharingKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
