/*
 * Table page data for the per-employee yearly timesheet page, whose row class declares no columns
 * of its own. The overrides only narrow superclass results to that row class; createRow and
 * getRowType both return it, which keeps the casts in addRow, getRows and rowAt valid.
 */
package com.drasavo.crm.shared.core.employee.year;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class YearlyTimesheetEmployeeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public YearlyTimesheetEmployeeTableRowData addRow() {
    return (YearlyTimesheetEmployeeTableRowData) super.addRow();
  }

  @Override
  public YearlyTimesheetEmployeeTableRowData addRow(int rowState) {
    return (YearlyTimesheetEmployeeTableRowData) super.addRow(rowState);
  }

  @Override
  public YearlyTimesheetEmployeeTableRowData createRow() {
    return new YearlyTimesheetEmployeeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return YearlyTimesheetEmployeeTableRowData.class;
  }

  @Override
  public YearlyTimesheetEmployeeTableRowData[] getRows() {
    return (YearlyTimesheetEmployeeTableRowData[]) super.getRows();
  }

  @Override
  public YearlyTimesheetEmployeeTableRowData rowAt(int index) {
    return (YearlyTimesheetEmployeeTableRowData) super.rowAt(index);
  }

  /**
   * The row type adds no fields, so rows carry only what AbstractTableRowData itself holds, such
   * as the row state.
   */
  public static class YearlyTimesheetEmployeeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
