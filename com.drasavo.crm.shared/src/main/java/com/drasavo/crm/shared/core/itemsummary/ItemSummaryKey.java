package com.drasavo.crm.shared.core.itemsummary;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an item summary.
 */
public final class ItemSummaryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = ItemSummaryKeyDescriptor.INSTANCE;

  /**
   * Private, so keys come only from create, and no key ever holds the value 0.
   */
  private ItemSummaryKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static ItemSummaryKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new ItemSummaryKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
