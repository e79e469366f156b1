/*
 * Page data for the all-tickets table. Each override narrows a base-class return type to
 * AllTicketTableRowData, so callers get typed rows without casting, and createRow supplies the
 * instance the base class adds.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllTicketTableRowData addRow() {
    return (AllTicketTableRowData) super.addRow();
  }

  @Override
  public AllTicketTableRowData addRow(int rowState) {
    return (AllTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public AllTicketTableRowData createRow() {
    return new AllTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllTicketTableRowData.class;
  }

  @Override
  public AllTicketTableRowData[] getRows() {
    // This cast succeeds only if the base-class array has AllTicketTableRowData as its runtime
    // component type, so getRowType and createRow must keep naming the same class.
    return (AllTicketTableRowData[]) super.getRows();
  }

  @Override
  public AllTicketTableRowData rowAt(int index) {
    return (AllTicketTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; all ticket columns come from AbstractTicketTableRowData.
   */
  public static class AllTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
