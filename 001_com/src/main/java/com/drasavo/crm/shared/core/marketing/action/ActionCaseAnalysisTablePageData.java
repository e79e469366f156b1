package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionCaseAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionCaseAnalysisTableRowData addRow() {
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
    return (ActionCaseAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionCaseAnalysisTableRowData rowAt(int index) {
    return (ActionCaseAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionCaseAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
