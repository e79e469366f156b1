package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class WorkloadTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public WorkloadTableRowData addRow() {
    return (WorkloadTableRowData) super.addRow();
  }

  @Override
  public WorkloadTableRowData addRow(int rowState) {
    return (WorkloadTableRowData) super.addRow(rowState);
  }

  @Override
  public WorkloadTableRowData createRow() {
    return new WorkloadTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return WorkloadTableRowData.class;
  }

  @Override
  public WorkloadTableRowData[] getRows() {
    return (WorkloadTableRowData[]) super.getRows();
  }

  @Override
  public WorkloadTableRowData rowAt(int index) {
    return (WorkloadTableRowData) super.rowAt(index);
  }

  public static class WorkloadTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
