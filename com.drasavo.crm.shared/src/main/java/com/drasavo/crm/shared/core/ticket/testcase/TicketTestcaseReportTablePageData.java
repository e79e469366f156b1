/*
 * Table data for the ticket testcase report page. Each override narrows the base class's row type
 * to TicketTestcaseReportTableRowData by casting, and the row class adds no columns of its own.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TicketTestcaseReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketTestcaseReportTableRowData addRow() {
    // The cast holds because the base class builds new rows through createRow, which returns this
    // row type.
    return (TicketTestcaseReportTableRowData) super.addRow();
  }

  @Override
  public TicketTestcaseReportTableRowData addRow(int rowState) {
    return (TicketTestcaseReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketTestcaseReportTableRowData createRow() {
    return new TicketTestcaseReportTableRowData();
  }

  /**
   * Must name the same class that createRow instantiates, since the casting overrides in this
   * class assume they agree.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketTestcaseReportTableRowData.class;
  }

  @Override
  public TicketTestcaseReportTableRowData[] getRows() {
    return (TicketTestcaseReportTableRowData[]) super.getRows();
  }

  @Override
  public TicketTestcaseReportTableRowData rowAt(int index) {
    return (TicketTestcaseReportTableRowData) super.rowAt(index);
  }

  public static class TicketTestcaseReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
