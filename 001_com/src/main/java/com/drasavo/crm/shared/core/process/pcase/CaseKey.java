package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CaseKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = CaseKeyDescriptor.INSTANCE;

  private CaseKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static CaseKey create(Long value) {
    return value == null ? null : new CaseKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
