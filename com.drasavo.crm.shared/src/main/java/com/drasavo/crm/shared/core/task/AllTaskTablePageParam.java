/*
 * Parameter passed to getAllTaskTableData in ITaskPageService, carrying one task key that stays
 * null until setTaskKey is called.
 */
package com.drasavo.crm.shared.core.task;


public class AllTaskTablePageParam extends AbstractTaskTablePageParam {
  private static final long serialVersionUID = 1L;
  private TaskKey m_taskKey;

  public TaskKey getTaskKey() {
    return m_taskKey;
  }

  public void setTaskKey(TaskKey taskKey) {
    m_taskKey = taskKey;
  }
}
