/*
 * Ticket table page data for the person ticket page, typed to PersonTicketTableRowData through
 * createRow, getRowType and casting overrides of addRow, getRows and rowAt.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonTicketTableRowData addRow() {
    return (PersonTicketTableRowData) super.addRow();
  }

  @Override
  public PersonTicketTableRowData addRow(int rowState) {
    return (PersonTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonTicketTableRowData createRow() {
    return new PersonTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonTicketTableRowData.class;
  }

  @Override
  public PersonTicketTableRowData[] getRows() {
    return (PersonTicketTableRowData[]) super.getRows();
  }

  @Override
  public PersonTicketTableRowData rowAt(int index) {
    return (PersonTicketTableRowData) super.rowAt(index);
  }

  /**
   * Inherits all ticket columns and declares none of its own.
   */
  public static class PersonTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
