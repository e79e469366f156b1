package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

/**
 * Descriptor of {@link CaseKey}; its single instance is the key's DESCRIPTOR.
 */
public final class CaseKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final CaseKeyDescriptor INSTANCE = new CaseKeyDescriptor();

  /**
   * Private, so no second descriptor for CaseKey can be built.
   */
  private CaseKeyDescriptor() {
    super(CaseKey.class, 108596L, "Case", "Cases");
  }
}
