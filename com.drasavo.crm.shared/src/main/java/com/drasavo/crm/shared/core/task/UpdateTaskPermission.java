/*
 * Row level permission to update one task, identified by the key it is built with.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Row level permission on the item with the given key.
 */
public class UpdateTaskPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;

  private final TaskKey m_taskKey;

  public UpdateTaskPermission(TaskKey taskKey) {
    // The name string is fixed, so all instances share one name and differ only in their task key,
    // which is final.
    super("UpdateTaskPermission", null);
    m_taskKey = taskKey;
  }

  public TaskKey getTaskKey() {
    return m_taskKey;
  }
}
