package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTimesheetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTimesheetTableRowData addRow() {
    return (AbstractTimesheetTableRowData) super.addRow();
  }

  @Override
  public AbstractTimesheetTableRowData addRow(int rowState) {
    return (AbstractTimesheetTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTimesheetTableRowData[] getRows() {
    return (AbstractTimesheetTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTimesheetTableRowData rowAt(int index) {
    return (AbstractTimesheetTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTimesheetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
