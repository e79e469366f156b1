package com.drasavo.crm.shared.core.task;

import java.io.Serializable;

public class AllTaskTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TaskKey m_taskKey;

  public TaskKey getTaskKey() {
    return m_taskKey;
  }
}
