package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.timemachine.IChangeKey;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a job change.
 */
public final class JobChangeKey extends AbstractDomainRootKey implements IChangeKey {
  private static final long serialVersionUID = 1L;
  /**
   * Unlike the other job keys, this one also implements IChangeKey; getDescriptor returns this
   * same descriptor for every instance.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(JobChangeKey.class, 449835378L, "Job Change", "Job Changes");

  /**
   * Private, so create is the only way to get a key, and null or 0 never becomes one.
   */
  private JobChangeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static JobChangeKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new JobChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
