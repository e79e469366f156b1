/*
 * Serializable holder of four untyped two-dimensional tables for communications, tasks, document
 * bookmarks and document variables, used as the element type of the detail array in
 * TargetPlanReportData. Setters keep the given array references and getters return them, with no
 * copies or checks, so every table is null until set.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import java.io.Serializable;

public class TargetPlanReportDetailData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Object[][] m_communicationTable;

  public Object[][] getCommunicationTable() {
    return m_communicationTable;
  }

  public void setCommunicationTable(Object[][] communicationTable) {
    m_communicationTable = communicationTable;
  }

  private Object[][] m_docBookmarks;

  public Object[][] getDocBookmarks() {
    return m_docBookmarks;
  }

  public void setDocBookmarks(Object[][] docBookmarks) {
    m_docBookmarks = docBookmarks;
  }

  private Object[][] m_tasksTable;

  public Object[][] getTasksTable() {
    return m_tasksTable;
  }

  public void setTasksTable(Object[][] tasksTable) {
    m_tasksTable = tasksTable;
  }

  private Object[][] m_docVariables;

  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  public void setDocVariables(Object[][] docVariables) {
    m_docVariables = docVariables;
  }
}
