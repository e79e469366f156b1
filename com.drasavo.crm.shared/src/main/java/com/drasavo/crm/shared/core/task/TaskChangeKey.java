/*
 * Domain root key for task changes, built only through create because the constructor is private.
 * Its static DESCRIPTOR ties the class to its names, is registered by TaskDomainSupport and is
 * returned by getDescriptor.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.timemachine.IChangeKey;
import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class TaskChangeKey extends AbstractDomainRootKey implements IChangeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(TaskChangeKey.class, 796121368L, "TaskChange", "TaskChanges");

  private TaskChangeKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static TaskChangeKey create(Long value) {
    // For example, create(5L) wraps 5, while create(0L) and create(null) both return null, so
    // callers must handle a null key.
    return value == null || value.longValue() == 0 ? null : new TaskChangeKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
