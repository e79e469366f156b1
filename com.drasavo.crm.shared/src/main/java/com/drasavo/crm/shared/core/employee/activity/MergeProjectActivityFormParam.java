/*
 * Serializable parameter of the type IMergeProjectActivityProcessService.load accepts. It holds
 * one old activity key, which is null until set.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.io.Serializable;

public class MergeProjectActivityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ProjectActivityKey m_oldProjectActivityKey;

  public ProjectActivityKey getOldProjectActivityKey() {
    return m_oldProjectActivityKey;
  }

  public void setOldProjectActivityKey(ProjectActivityKey oldProjectActivityKey) {
    m_oldProjectActivityKey = oldProjectActivityKey;
  }
}
