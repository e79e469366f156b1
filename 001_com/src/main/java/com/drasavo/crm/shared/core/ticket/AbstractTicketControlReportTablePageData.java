package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTicketControlReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTicketControlReportTableRowData addRow() {
    return (AbstractTicketControlReportTableRowData) super.addRow();
  }

  @Override
  public AbstractTicketControlReportTableRowData addRow(int rowState) {
    return (AbstractTicketControlReportTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTicketControlReportTableRowData[] getRows() {
    return (AbstractTicketControlReportTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTicketControlReportTableRowData rowAt(int index) {
    return (AbstractTicketControlReportTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTicketControlReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
