package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class NotBillableActivityAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NotBillableActivityAnalysisTableRowData addRow() {
    return (NotBillableActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public NotBillableActivityAnalysisTableRowData addRow(int rowState) {
    return (NotBillableActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public NotBillableActivityAnalysisTableRowData createRow() {
    return new NotBillableActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotBillableActivityAnalysisTableRowData.class;
  }

  @Override
  public NotBillableActivityAnalysisTableRowData[] getRows() {
    return (NotBillableActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public NotBillableActivityAnalysisTableRowData rowAt(int index) {
    return (NotBillableActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class NotBillableActivityAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
