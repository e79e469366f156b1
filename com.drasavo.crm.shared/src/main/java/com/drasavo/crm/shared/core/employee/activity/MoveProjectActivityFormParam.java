/*
 * Serializable parameter of the type IMoveProjectActivityProcessService.load accepts. It holds an
 * array of activity keys, stored as the reference given, which may be null or empty.
 */
package com.drasavo.crm.shared.core.employee.activity;

import java.io.Serializable;

public class MoveProjectActivityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private ProjectActivityKey[] m_projectActivityKeys;

  public ProjectActivityKey[] getProjectActivityKeys() {
    return m_projectActivityKeys;
  }

  public void setProjectActivityKeys(ProjectActivityKey[] projectActivityKeys) {
    m_projectActivityKeys = projectActivityKeys;
  }
}
