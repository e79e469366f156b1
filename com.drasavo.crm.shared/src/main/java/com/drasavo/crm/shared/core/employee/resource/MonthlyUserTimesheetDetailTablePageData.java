/*
 * Typed table page data for the monthly user timesheet detail page: it inherits its columns from
 * the abstract timesheet detail data and narrows row creation and row access to its own row class.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class MonthlyUserTimesheetDetailTablePageData extends AbstractTimesheetDetailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public MonthlyUserTimesheetDetailTableRowData addRow() {
    return (MonthlyUserTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public MonthlyUserTimesheetDetailTableRowData addRow(int rowState) {
    return (MonthlyUserTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public MonthlyUserTimesheetDetailTableRowData createRow() {
    return new MonthlyUserTimesheetDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return MonthlyUserTimesheetDetailTableRowData.class;
  }

  @Override
  public MonthlyUserTimesheetDetailTableRowData[] getRows() {
    return (MonthlyUserTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public MonthlyUserTimesheetDetailTableRowData rowAt(int index) {
    return (MonthlyUserTimesheetDetailTableRowData) super.rowAt(index);
  }

  public static class MonthlyUserTimesheetDetailTableRowData extends AbstractTimesheetDetailTablePageData.AbstractTimesheetDetailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
