package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TaskReportByPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TaskReportByPersonTableRowData addRow() {
    return (TaskReportByPersonTableRowData) super.addRow();
  }

  @Override
  public TaskReportByPersonTableRowData addRow(int rowState) {
    return (TaskReportByPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public TaskReportByPersonTableRowData createRow() {
    return new TaskReportByPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TaskReportByPersonTableRowData.class;
  }

  @Override
  public TaskReportByPersonTableRowData[] getRows() {
    return (TaskReportByPersonTableRowData[]) super.getRows();
  }

  @Override
  public TaskReportByPersonTableRowData rowAt(int index) {
    return (TaskReportByPersonTableRowData) super.rowAt(index);
  }

  public static class TaskReportByPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
