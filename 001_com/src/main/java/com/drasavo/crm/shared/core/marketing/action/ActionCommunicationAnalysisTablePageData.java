package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionCommunicationAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionCommunicationAnalysisTableRowData addRow() {
    return (ActionCommunicationAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionCommunicationAnalysisTableRowData addRow(int rowState) {
    return (ActionCommunicationAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionCommunicationAnalysisTableRowData createRow() {
    return new ActionCommunicationAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionCommunicationAnalysisTableRowData.class;
  }

  @Override
  public ActionCommunicationAnalysisTableRowData[] getRows() {
    return (ActionCommunicationAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionCommunicationAnalysisTableRowData rowAt(int index) {
    return (ActionCommunicationAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionCommunicationAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
