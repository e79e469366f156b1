package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TicketReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketReportTableRowData addRow() {
    return (TicketReportTableRowData) super.addRow();
  }

  @Override
  public TicketReportTableRowData addRow(int rowState) {
    return (TicketReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketReportTableRowData createRow() {
    return new TicketReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketReportTableRowData.class;
  }

  @Override
  public TicketReportTableRowData[] getRows() {
    return (TicketReportTableRowData[]) super.getRows();
  }

  @Override
  public TicketReportTableRowData rowAt(int index) {
    return (TicketReportTableRowData) super.rowAt(index);
  }

  public static class TicketReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
