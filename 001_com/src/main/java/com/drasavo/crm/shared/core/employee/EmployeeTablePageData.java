package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class EmployeeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EmployeeTableRowData addRow() {
    return (EmployeeTableRowData) super.addRow();
  }

  @Override
  public EmployeeTableRowData addRow(int rowState) {
    return (EmployeeTableRowData) super.addRow(rowState);
  }

  @Override
  public EmployeeTableRowData createRow() {
    return new EmployeeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EmployeeTableRowData.class;
  }

  @Override
  public EmployeeTableRowData[] getRows() {
    return (EmployeeTableRowData[]) super.getRows();
  }

  @Override
  public EmployeeTableRowData rowAt(int index) {
    return (EmployeeTableRowData) super.rowAt(index);
  }

  public static class EmployeeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
