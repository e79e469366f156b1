/*
 * Table page data for choosing tickets; the overrides return the nested TicketChooseTableRowData
 * by casting inherited results, matching the class createRow builds and getRowType reports.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TicketChooseTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketChooseTableRowData addRow() {
    return (TicketChooseTableRowData) super.addRow();
  }

  @Override
  public TicketChooseTableRowData addRow(int rowState) {
    return (TicketChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketChooseTableRowData createRow() {
    return new TicketChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketChooseTableRowData.class;
  }

  @Override
  public TicketChooseTableRowData[] getRows() {
    // The array cast needs an array created with TicketChooseTableRowData as component type, which
    // is why getRowType returns that class.
    return (TicketChooseTableRowData[]) super.getRows();
  }

  @Override
  public TicketChooseTableRowData rowAt(int index) {
    return (TicketChooseTableRowData) super.rowAt(index);
  }

  public static class TicketChooseTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
