package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TicketBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketBusinessTableRowData addRow() {
    return (TicketBusinessTableRowData) super.addRow();
  }

  @Override
  public TicketBusinessTableRowData addRow(int rowState) {
    return (TicketBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketBusinessTableRowData createRow() {
    return new TicketBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketBusinessTableRowData.class;
  }

  @Override
  public TicketBusinessTableRowData[] getRows() {
    return (TicketBusinessTableRowData[]) super.getRows();
  }

  @Override
  public TicketBusinessTableRowData rowAt(int index) {
    return (TicketBusinessTableRowData) super.rowAt(index);
  }

  public static class TicketBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
