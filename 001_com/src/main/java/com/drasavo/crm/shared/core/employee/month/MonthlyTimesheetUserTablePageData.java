package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class MonthlyTimesheetUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MonthlyTimesheetUserTableRowData addRow() {
    return (MonthlyTimesheetUserTableRowData) super.addRow();
  }

  @Override
  public MonthlyTimesheetUserTableRowData addRow(int rowState) {
    return (MonthlyTimesheetUserTableRowData) super.addRow(rowState);
  }

  @Override
  public MonthlyTimesheetUserTableRowData createRow() {
    return new MonthlyTimesheetUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MonthlyTimesheetUserTableRowData.class;
  }

  @Override
  public MonthlyTimesheetUserTableRowData[] getRows() {
    return (MonthlyTimesheetUserTableRowData[]) super.getRows();
  }

  @Override
  public MonthlyTimesheetUserTableRowData rowAt(int index) {
    return (MonthlyTimesheetUserTableRowData) super.rowAt(index);
  }

  public static class MonthlyTimesheetUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
