/*
 * Typed table page data for the own-tickets list: createRow supplies OwnTicketTableRowData, and
 * addRow, getRows and rowAt cast the base results to that row type.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnTicketTableRowData addRow() {
    return (OwnTicketTableRowData) super.addRow();
  }

  @Override
  public OwnTicketTableRowData addRow(int rowState) {
    return (OwnTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnTicketTableRowData createRow() {
    return new OwnTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnTicketTableRowData.class;
  }

  @Override
  public OwnTicketTableRowData[] getRows() {
    // The array cast fails at run time unless the base class returns an array of this row type,
    // not merely of row data.
    return (OwnTicketTableRowData[]) super.getRows();
  }

  @Override
  public OwnTicketTableRowData rowAt(int index) {
    return (OwnTicketTableRowData) super.rowAt(index);
  }

  public static class OwnTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
