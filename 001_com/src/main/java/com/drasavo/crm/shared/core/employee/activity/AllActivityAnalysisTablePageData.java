package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllActivityAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllActivityAnalysisTableRowData addRow() {
    return (AllActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public AllActivityAnalysisTableRowData addRow(int rowState) {
    return (AllActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public AllActivityAnalysisTableRowData createRow() {
    return new AllActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllActivityAnalysisTableRowData.class;
  }

  @Override
  public AllActivityAnalysisTableRowData[] getRows() {
    return (AllActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AllActivityAnalysisTableRowData rowAt(int index) {
    return (AllActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class AllActivityAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
