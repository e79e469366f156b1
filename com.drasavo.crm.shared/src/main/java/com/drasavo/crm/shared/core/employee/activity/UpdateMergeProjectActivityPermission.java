/*
 * Row-level permission UpdateMergeProjectActivityPermission for one project activity, carrying the
 * key the check applies to and passing its own name to the core base.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.common.security.AbstractCorePermission;
import com.drasavo.crm.shared.core.common.security.ICoreRowLevelPermission;

/**
 * Permission on single items, checked by the row level check on projectActivityKey.
 */
public class UpdateMergeProjectActivityPermission extends AbstractCorePermission implements ICoreRowLevelPermission {
  private static final long serialVersionUID = 1L;
  private final ProjectActivityKey m_projectActivityKey;

  public UpdateMergeProjectActivityPermission(ProjectActivityKey projectActivityKey) {
    super("UpdateMergeProjectActivityPermission", null);
    // Stored as given, without a null check, and final, so it stays fixed for this permission's
    // lifetime.
    m_projectActivityKey = projectActivityKey;
  }

  public ProjectActivityKey getProjectActivityKey() {
    return m_projectActivityKey;
  }
}
