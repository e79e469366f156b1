package com.drasavo.crm.shared.core.ticket.testcycle;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Final key of a test cycle. The private constructor means instances only come from create.
 */
public final class TestcycleKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Descriptor shared by all instances and returned by getDescriptor. The two strings are the
   * singular and plural names.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TestcycleKey.class, 435478667L, "Testcycle", "Testcycles");

  private TestcycleKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TestcycleKey create(Long value) {
    // create(null) and create(0L) both give null, while create(7L) gives a key with value 7.
    return value == null || value.longValue() == 0 ? null : new TestcycleKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
