package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TaskReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TaskReportTableRowData addRow() {
    return (TaskReportTableRowData) super.addRow();
  }

  @Override
  public TaskReportTableRowData addRow(int rowState) {
    return (TaskReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TaskReportTableRowData createRow() {
    return new TaskReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TaskReportTableRowData.class;
  }

  @Override
  public TaskReportTableRowData[] getRows() {
    return (TaskReportTableRowData[]) super.getRows();
  }

  @Override
  public TaskReportTableRowData rowAt(int index) {
    return (TaskReportTableRowData) super.rowAt(index);
  }

  public static class TaskReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
