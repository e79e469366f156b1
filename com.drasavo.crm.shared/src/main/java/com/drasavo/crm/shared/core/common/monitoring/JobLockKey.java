package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a job lock.
 */
public final class JobLockKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(JobLockKey.class, 578971351L, "Job Lock", "Job Locks");

  private JobLockKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static JobLockKey create(Long value) {
    // Only null and exactly 0 give null; any other value, negative ones included, is wrapped.
    // Example: create(5L) gives a key, create(0L) gives null.
    return value == null || value.longValue() == 0 ? null : new JobLockKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
