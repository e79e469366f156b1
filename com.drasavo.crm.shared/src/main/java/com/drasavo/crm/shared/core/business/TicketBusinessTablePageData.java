/*
 * Page data for a ticket business table: rows of the base business row data plus one open tickets
 * value, with the row accessors narrowed to that row type so callers need no cast.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TicketBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketBusinessTableRowData addRow() {
    return (TicketBusinessTableRowData) super.addRow();
  }

  @Override
  public TicketBusinessTableRowData addRow(int rowState) {
    return (TicketBusinessTableRowData) super.addRow(rowState);
  }

  /**
   * Paired with getRowType; the casts in addRow, getRows and rowAt hold only while rows are made
   * here and the row array has the element type getRowType names.
   */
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

  public static class TicketBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so a row can hold null when no value was filled in.
     */
    private Long m_openTickets;

    public Long getOpenTickets() {
      return m_openTickets;
    }

    public void setOpenTickets(Long openTickets) {
      m_openTickets = openTickets;
    }
  }
}
