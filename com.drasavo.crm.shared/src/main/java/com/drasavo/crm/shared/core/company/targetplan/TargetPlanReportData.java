/*
 * Serializable holder of what a target plan report is built from: five untyped two-dimensional
 * tables for analysis, key persons, red flags, document bookmarks and document variables, plus an
 * array of TargetPlanReportDetailData. Every setter stores the given array reference and every
 * getter returns it, so the arrays are shared with callers, not copied.
 */
package com.drasavo.crm.shared.core.company.targetplan;

import java.io.Serializable;

public class TargetPlanReportData implements Serializable {
  private static final long serialVersionUID = 1L;

  private Object[][] m_analysisTable;

  public Object[][] getAnalysisTable() {
    return m_analysisTable;
  }

  public void setAnalysisTable(Object[][] analysisTable) {
    m_analysisTable = analysisTable;
  }

  private Object[][] m_docBookmarks;

  public Object[][] getDocBookmarks() {
    return m_docBookmarks;
  }

  public void setDocBookmarks(Object[][] docBookmarks) {
    m_docBookmarks = docBookmarks;
  }

  private Object[][] m_keyPersonsTable;

  public Object[][] getKeyPersonsTable() {
    return m_keyPersonsTable;
  }

  public void setKeyPersonsTable(Object[][] keyPersonsTable) {
    m_keyPersonsTable = keyPersonsTable;
  }

  private Object[][] m_redFlagTable;

  public Object[][] getRedFlagTable() {
    return m_redFlagTable;
  }

  public void setRedFlagTable(Object[][] redFlagTable) {
    m_redFlagTable = redFlagTable;
  }

  /**
   * Detail elements, each carrying its own communication, task, bookmark and variable tables; null
   * until set.
   */
  private TargetPlanReportDetailData[] m_reportDetailData;

  public TargetPlanReportDetailData[] getReportDetailData() {
    return m_reportDetailData;
  }

  public void setReportDetailData(TargetPlanReportDetailData[] reportDetailData) {
    m_reportDetailData = reportDetailData;
  }

  private Object[][] m_docVariables;

  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  public void setDocVariables(Object[][] docVariables) {
    m_docVariables = docVariables;
  }
}
