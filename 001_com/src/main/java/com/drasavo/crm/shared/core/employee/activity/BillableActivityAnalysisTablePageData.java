package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BillableActivityAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BillableActivityAnalysisTableRowData addRow() {
    return (BillableActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public BillableActivityAnalysisTableRowData addRow(int rowState) {
    return (BillableActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public BillableActivityAnalysisTableRowData createRow() {
    return new BillableActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BillableActivityAnalysisTableRowData.class;
  }

  @Override
  public BillableActivityAnalysisTableRowData[] getRows() {
    return (BillableActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public BillableActivityAnalysisTableRowData rowAt(int index) {
    return (BillableActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class BillableActivityAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
