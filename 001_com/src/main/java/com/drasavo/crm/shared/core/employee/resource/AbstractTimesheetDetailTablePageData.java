package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTimesheetDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTimesheetDetailTableRowData addRow() {
    return (AbstractTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public AbstractTimesheetDetailTableRowData addRow(int rowState) {
    return (AbstractTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTimesheetDetailTableRowData[] getRows() {
    return (AbstractTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTimesheetDetailTableRowData rowAt(int index) {
    return (AbstractTimesheetDetailTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTimesheetDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
