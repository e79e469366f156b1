package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonTimesheetTablePageData extends AbstractTablePageData {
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

  public static class PersonTimesheetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
