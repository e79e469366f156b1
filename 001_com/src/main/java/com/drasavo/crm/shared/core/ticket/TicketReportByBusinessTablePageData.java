package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TicketReportByBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketReportByBusinessTableRowData addRow() {
    return (TicketReportByBusinessTableRowData) super.addRow();
  }

  @Override
  public TicketReportByBusinessTableRowData addRow(int rowState) {
    return (TicketReportByBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketReportByBusinessTableRowData createRow() {
    return new TicketReportByBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketReportByBusinessTableRowData.class;
  }

  @Override
  public TicketReportByBusinessTableRowData[] getRows() {
    return (TicketReportByBusinessTableRowData[]) super.getRows();
  }

  @Override
  public TicketReportByBusinessTableRowData rowAt(int index) {
    return (TicketReportByBusinessTableRowData) super.rowAt(index);
  }

  public static class TicketReportByBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
