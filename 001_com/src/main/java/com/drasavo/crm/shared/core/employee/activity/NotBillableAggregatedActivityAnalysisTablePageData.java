package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class NotBillableAggregatedActivityAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData addRow() {
    return (NotBillableAggregatedActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData addRow(int rowState) {
    return (NotBillableAggregatedActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData createRow() {
    return new NotBillableAggregatedActivityAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotBillableAggregatedActivityAnalysisTableRowData.class;
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData[] getRows() {
    return (NotBillableAggregatedActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public NotBillableAggregatedActivityAnalysisTableRowData rowAt(int index) {
    return (NotBillableAggregatedActivityAnalysisTableRowData) super.rowAt(index);
  }

  public static class NotBillableAggregatedActivityAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
