/*
 * Typed table data for the case view of the action channel analysis, each row adding open,
 * escalated and done Integer values to the base row. The overrides only narrow base-class methods
 * to this row type.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionCaseAnalysisTablePageData extends AbstractActionChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionCaseAnalysisTableRowData addRow() {
    // This cast works only while createRow returns ActionCaseAnalysisTableRowData, since the base
    // class creates new rows through it.
    return (ActionCaseAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionCaseAnalysisTableRowData addRow(int rowState) {
    return (ActionCaseAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionCaseAnalysisTableRowData createRow() {
    return new ActionCaseAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionCaseAnalysisTableRowData.class;
  }

  @Override
  public ActionCaseAnalysisTableRowData[] getRows() {
    // The base class builds the array from getRowType, which must name the same class that
    // createRow instantiates.
    return (ActionCaseAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionCaseAnalysisTableRowData rowAt(int index) {
    return (ActionCaseAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionCaseAnalysisTableRowData extends AbstractActionChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Integers stay null until set, so a missing value differs from a zero.
     */
    private Integer m_open;

    public Integer getOpen() {
      return m_open;
    }
    private Integer m_escalated;

    public Integer getEscalated() {
      return m_escalated;
    }
    private Integer m_done;

    public Integer getDone() {
      return m_done;
    }

    public void setOpen(Integer open) {
      m_open = open;
    }

    public void setEscalated(Integer escalated) {
      m_escalated = escalated;
    }

    public void setDone(Integer done) {
      m_done = done;
    }
  }
}
