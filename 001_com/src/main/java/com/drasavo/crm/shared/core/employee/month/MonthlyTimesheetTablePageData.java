package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class MonthlyTimesheetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MonthlyTimesheetTableRowData addRow() {
    return (MonthlyTimesheetTableRowData) super.addRow();
  }

  @Override
  public MonthlyTimesheetTableRowData addRow(int rowState) {
    return (MonthlyTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public MonthlyTimesheetTableRowData createRow() {
    return new MonthlyTimesheetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MonthlyTimesheetTableRowData.class;
  }

  @Override
  public MonthlyTimesheetTableRowData[] getRows() {
    return (MonthlyTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public MonthlyTimesheetTableRowData rowAt(int index) {
    return (MonthlyTimesheetTableRowData) super.rowAt(index);
  }

  public static class MonthlyTimesheetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
