package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TicketPersonPlannedWorkTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketPersonPlannedWorkTableRowData addRow() {
    return (TicketPersonPlannedWorkTableRowData) super.addRow();
  }

  @Override
  public TicketPersonPlannedWorkTableRowData addRow(int rowState) {
    return (TicketPersonPlannedWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketPersonPlannedWorkTableRowData createRow() {
    return new TicketPersonPlannedWorkTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketPersonPlannedWorkTableRowData.class;
  }

  @Override
  public TicketPersonPlannedWorkTableRowData[] getRows() {
    return (TicketPersonPlannedWorkTableRowData[]) super.getRows();
  }

  @Override
  public TicketPersonPlannedWorkTableRowData rowAt(int index) {
    return (TicketPersonPlannedWorkTableRowData) super.rowAt(index);
  }

  public static class TicketPersonPlannedWorkTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
