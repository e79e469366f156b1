/*
 * Rows of the person relation ticket list are PersonRelationTicketTableRowData; the overrides
 * return that type so callers need no casts, and createRow is where new rows get that class.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationTicketTableRowData addRow() {
    return (PersonRelationTicketTableRowData) super.addRow();
  }

  @Override
  public PersonRelationTicketTableRowData addRow(int rowState) {
    // rowState is passed unchanged to the base addRow.
    return (PersonRelationTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationTicketTableRowData createRow() {
    return new PersonRelationTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationTicketTableRowData.class;
  }

  @Override
  public PersonRelationTicketTableRowData[] getRows() {
    return (PersonRelationTicketTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationTicketTableRowData rowAt(int index) {
    return (PersonRelationTicketTableRowData) super.rowAt(index);
  }

  public static class PersonRelationTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
