package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TaskKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  /**
   * Uses the single TaskKeyDescriptor instance, the same one TaskDomainSupport registers.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = TaskKeyDescriptor.INSTANCE;

  /**
   * Private, so create is the only way to build a key, and a value of 0 never becomes one.
   */
  private TaskKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TaskKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new TaskKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
