package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionBusinessAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionBusinessAnalysisTableRowData addRow() {
    return (ActionBusinessAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionBusinessAnalysisTableRowData addRow(int rowState) {
    return (ActionBusinessAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionBusinessAnalysisTableRowData createRow() {
    return new ActionBusinessAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionBusinessAnalysisTableRowData.class;
  }

  @Override
  public ActionBusinessAnalysisTableRowData[] getRows() {
    return (ActionBusinessAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionBusinessAnalysisTableRowData rowAt(int index) {
    return (ActionBusinessAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionBusinessAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
