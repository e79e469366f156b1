package com.drasavo.crm.shared.core.employee.month;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TimesheetReportStatisticTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TimesheetReportStatisticTableRowData addRow() {
    return (TimesheetReportStatisticTableRowData) super.addRow();
  }

  @Override
  public TimesheetReportStatisticTableRowData addRow(int rowState) {
    return (TimesheetReportStatisticTableRowData) super.addRow(rowState);
  }

  @Override
  public TimesheetReportStatisticTableRowData createRow() {
    return new TimesheetReportStatisticTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TimesheetReportStatisticTableRowData.class;
  }

  @Override
  public TimesheetReportStatisticTableRowData[] getRows() {
    return (TimesheetReportStatisticTableRowData[]) super.getRows();
  }

  @Override
  public TimesheetReportStatisticTableRowData rowAt(int index) {
    return (TimesheetReportStatisticTableRowData) super.rowAt(index);
  }

  public static class TimesheetReportStatisticTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
