package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;

/**
 * Descriptor of {@link TaskKey}; its single instance is the key's DESCRIPTOR.
 */
public final class TaskKeyDescriptor extends DomainKeyDescriptor {
  private static final long serialVersionUID = 1L;

  public static final TaskKeyDescriptor INSTANCE = new TaskKeyDescriptor();

  /**
   * Private constructor, so INSTANCE stays the only descriptor of TaskKey.
   */
  private TaskKeyDescriptor() {
    super(TaskKey.class, 318598L, "Task", "Tasks");
  }
}
