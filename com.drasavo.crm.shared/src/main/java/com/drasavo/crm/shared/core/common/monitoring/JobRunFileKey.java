package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a job run file.
 */
public final class JobRunFileKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(JobRunFileKey.class, 490949045L, "Job Run File", "Job Run Files");

  private JobRunFileKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static JobRunFileKey create(Long value) {
    // Unboxing happens only after the null check, so a null argument never throws; the constructor
    // receives the unboxed long.
    return value == null || value.longValue() == 0 ? null : new JobRunFileKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
