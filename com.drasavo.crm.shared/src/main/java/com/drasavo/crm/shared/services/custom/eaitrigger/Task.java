/*
 * Mutable holder for one task: an id string, a formula, an action and a Long called p1, each read
 * and written through a plain getter and setter with no checks. IEAITriggerSvc returns arrays of
 * these from schGetTaskList and takes one back in schHandleTask.
 */
package com.drasavo.crm.shared.services.custom.eaitrigger;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;

public class Task {
  private static IScoutLogger logger = ScoutLogManager.getLogger(Task.class);
  private static final long serialVersionUID = 1L;
  private String m_taskId;
  private String m_formula;
  private String m_action;
  private Long m_p1;

  public String getTaskId() {
    return m_taskId;
  }

  public void setTaskId(String newValue) {
    m_taskId = newValue;
  }

  public String getFormula() {
    return m_formula;
  }

  public void setFormula(String newValue) {
    m_formula = newValue;
  }

  public String getAction() {
    return m_action;
  }

  public void setAction(String newValue) {
    m_action = newValue;
  }

  public Long getP1() {
    return m_p1;
  }

  public void setP1(Long newValue) {
    m_p1 = newValue;
  }

}
