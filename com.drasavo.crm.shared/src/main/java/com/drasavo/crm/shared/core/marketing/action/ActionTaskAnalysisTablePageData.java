/*
 * Table page data for a task analysis. It narrows the inherited action channel analysis table data
 * to rows that also carry an open and a done count. createRow supplies the concrete row class. The
 * addRow, getRows and rowAt overrides cast what the superclass returns, so those casts hold only
 * while every row is built through createRow.
 */
package com.drasavo.crm.shared.core.marketing.action;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionTaskAnalysisTablePageData extends AbstractActionChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionTaskAnalysisTableRowData addRow() {
    return (ActionTaskAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionTaskAnalysisTableRowData addRow(int rowState) {
    return (ActionTaskAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionTaskAnalysisTableRowData createRow() {
    return new ActionTaskAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionTaskAnalysisTableRowData.class;
  }

  @Override
  public ActionTaskAnalysisTableRowData[] getRows() {
    return (ActionTaskAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionTaskAnalysisTableRowData rowAt(int index) {
    return (ActionTaskAnalysisTableRowData) super.rowAt(index);
  }

  /**
   * Row of the task analysis; it keeps all columns of the channel analysis row and adds the two
   * counts below.
   */
  public static class ActionTaskAnalysisTableRowData extends AbstractActionChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Open and done counts are Integer rather than int, so a row with no count set holds null, not
     * zero.
     */
    private Integer m_open;

    public Integer getOpen() {
      return m_open;
    }
    private Integer m_done;

    public Integer getDone() {
      return m_done;
    }

    public void setOpen(Integer open) {
      m_open = open;
    }

    public void setDone(Integer done) {
      m_done = done;
    }
  }
}
