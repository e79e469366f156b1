package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a job.
 */
public final class JobKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(JobKey.class, 224062850L, "Job", "Jobs");

  private JobKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static JobKey create(Long value) {
    // 0 is treated like null because the database stores a missing key as 0; a negative value
    // still becomes a key.
    return value == null || value.longValue() == 0 ? null : new JobKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
