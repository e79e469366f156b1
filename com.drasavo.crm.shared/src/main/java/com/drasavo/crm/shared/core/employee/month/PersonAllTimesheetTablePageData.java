/*
 * Carries table rows for the PersonAllTimesheet table page and builds on the shared timesheet
 * table page data, whose row class it extends. Each override narrows a base method to
 * PersonAllTimesheetTableRowData. The casts hold because createRow builds that class and
 * getRowType names it, so both must change together.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonAllTimesheetTablePageData extends AbstractTimesheetTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonAllTimesheetTableRowData addRow() {
    return (PersonAllTimesheetTableRowData) super.addRow();
  }

  @Override
  public PersonAllTimesheetTableRowData addRow(int rowState) {
    return (PersonAllTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonAllTimesheetTableRowData createRow() {
    return new PersonAllTimesheetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonAllTimesheetTableRowData.class;
  }

  @Override
  public PersonAllTimesheetTableRowData[] getRows() {
    return (PersonAllTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public PersonAllTimesheetTableRowData rowAt(int index) {
    return (PersonAllTimesheetTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; all columns come from the shared timesheet row base class.
   */
  public static class PersonAllTimesheetTableRowData extends AbstractTimesheetTablePageData.AbstractTimesheetTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
