package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TestcaseKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TestcaseKey.class, 638222562L, "Testcase", "Testcases");

  /**
   * The constructor is private so keys are made only through create, which never wraps 0.
   */
  private TestcaseKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TestcaseKey create(Long value) {
    // For example, create(null) and create(0L) give null, while create(42L) gives a key holding
    // 42.
    return value == null || value.longValue() == 0 ? null : new TestcaseKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
