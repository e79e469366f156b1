/*
 * Carries table rows for the PersonTimesheet table page and builds on the shared timesheet table
 * page data, whose row class it extends. Each override narrows a base method to
 * PersonTimesheetTableRowData. The casts hold only while createRow builds that class and
 * getRowType names it.
 */
package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonTimesheetTablePageData extends AbstractTimesheetTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonTimesheetTableRowData addRow() {
    return (PersonTimesheetTableRowData) super.addRow();
  }

  @Override
  public PersonTimesheetTableRowData addRow(int rowState) {
    return (PersonTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonTimesheetTableRowData createRow() {
    return new PersonTimesheetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonTimesheetTableRowData.class;
  }

  @Override
  public PersonTimesheetTableRowData[] getRows() {
    return (PersonTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public PersonTimesheetTableRowData rowAt(int index) {
    return (PersonTimesheetTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; every column comes from the shared timesheet row base class.
   */
  public static class PersonTimesheetTableRowData extends AbstractTimesheetTablePageData.AbstractTimesheetTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
