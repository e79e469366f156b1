package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * The class is final and its constructor private, so create is the only way to get an instance.
 * Because create maps null and 0 to null, a key never holds 0.
 */
public final class CaseFrameKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CaseFrameKey.class, 109041L, "CaseFrame", "CaseFrames");

  private CaseFrameKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CaseFrameKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new CaseFrameKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
