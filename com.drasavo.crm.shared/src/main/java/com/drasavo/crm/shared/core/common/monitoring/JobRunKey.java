package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a job run.
 */
public final class JobRunKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Each key class carries its own descriptor; getDescriptor returns this constant, so it is the
   * same object for every JobRunKey.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(JobRunKey.class, 105784273L, "Job Run", "Job Runs");

  private JobRunKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static JobRunKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new JobRunKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
