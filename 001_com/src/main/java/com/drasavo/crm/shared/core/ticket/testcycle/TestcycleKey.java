package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TestcycleKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TestcycleKey.class, 435478667L, "Testcycle", "Testcycles");

  private TestcycleKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null
   */
  public static TestcycleKey create(Long value) {
    return value == null ? null : new TestcycleKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
