package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a series pattern.
 */
public final class SeriesPatternKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * The number identifies the key type and must stay fixed once keys are stored.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(SeriesPatternKey.class, 742360742L, "Series Pattern", "Series Patterns");

  /**
   * Private, so keys are made only by create and never hold 0.
   */
  private SeriesPatternKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static SeriesPatternKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new SeriesPatternKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
