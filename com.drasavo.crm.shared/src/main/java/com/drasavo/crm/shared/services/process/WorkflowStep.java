/*
 * Describes one workflow step by its uid, name, action type id and active flag, all set through
 * the constructor.
 */
package com.drasavo.crm.shared.services.process;

import java.io.Serializable;

public class WorkflowStep implements Serializable {
  private static final long serialVersionUID = 0L;

  private Long m_stepUid;
  private String m_name;
  private long m_actionTypeId;
  private boolean m_active;

  public WorkflowStep(Long stepUid, String name, long actionTypeId, boolean active) {
    m_stepUid = stepUid;
    m_name = name;
    m_actionTypeId = actionTypeId;
    m_active = active;
  }

  public Long getStepUid() {
    return m_stepUid;
  }

  public String getName() {
    return m_name;
  }

  /**
   * Only the name can change after construction; uid, action type id and active flag have no
   * setters.
   */
  public void setName(String name) {
    m_name = name;
  }

  public long getActionTypeId() {
    return m_actionTypeId;
  }

  public boolean isActive() {
    return m_active;
  }
}
