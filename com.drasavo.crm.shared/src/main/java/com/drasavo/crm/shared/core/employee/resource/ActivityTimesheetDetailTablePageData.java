/*
 * Concrete timesheet detail table data whose row type adds no columns to the inherited ones. Its
 * overrides bind createRow and getRowType to ActivityTimesheetDetailTableRowData so the base class
 * builds rows of that type and the narrowing casts hold.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActivityTimesheetDetailTablePageData extends AbstractTimesheetDetailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActivityTimesheetDetailTableRowData addRow() {
    return (ActivityTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public ActivityTimesheetDetailTableRowData addRow(int rowState) {
    return (ActivityTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public ActivityTimesheetDetailTableRowData createRow() {
    // Each call returns a fresh row. The base class's addRow depends on this to produce rows of
    // the concrete type that the casts in this class expect.
    return new ActivityTimesheetDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActivityTimesheetDetailTableRowData.class;
  }

  @Override
  public ActivityTimesheetDetailTableRowData[] getRows() {
    return (ActivityTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public ActivityTimesheetDetailTableRowData rowAt(int index) {
    return (ActivityTimesheetDetailTableRowData) super.rowAt(index);
  }

  public static class ActivityTimesheetDetailTableRowData extends AbstractTimesheetDetailTablePageData.AbstractTimesheetDetailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
