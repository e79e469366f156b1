/*
 * Ticket table page data for related business tickets, following the same pattern as the other
 * ticket pages: createRow makes RelatedBusinessTicketTableRowData and the accessor overrides cast
 * to it.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class RelatedBusinessTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RelatedBusinessTicketTableRowData addRow() {
    return (RelatedBusinessTicketTableRowData) super.addRow();
  }

  @Override
  public RelatedBusinessTicketTableRowData addRow(int rowState) {
    return (RelatedBusinessTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public RelatedBusinessTicketTableRowData createRow() {
    return new RelatedBusinessTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RelatedBusinessTicketTableRowData.class;
  }

  @Override
  public RelatedBusinessTicketTableRowData[] getRows() {
    return (RelatedBusinessTicketTableRowData[]) super.getRows();
  }

  @Override
  public RelatedBusinessTicketTableRowData rowAt(int index) {
    // The cast throws ClassCastException if a row of another class was added to this table.
    return (RelatedBusinessTicketTableRowData) super.rowAt(index);
  }

  public static class RelatedBusinessTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
