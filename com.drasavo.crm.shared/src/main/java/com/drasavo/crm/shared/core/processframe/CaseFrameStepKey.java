package com.drasavo.crm.shared.core.processframe;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * The class is final and its constructor private, so create is the only way to get an instance.
 * Because create maps null and 0 to null, a key never holds 0.
 */
public final class CaseFrameStepKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CaseFrameStepKey.class, 373887949L, "CaseFrameStep", "CaseFrameSteps");

  private CaseFrameStepKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CaseFrameStepKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new CaseFrameStepKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
