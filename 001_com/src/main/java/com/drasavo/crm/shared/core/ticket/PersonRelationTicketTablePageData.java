package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonRelationTicketTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationTicketTableRowData addRow() {
    return (PersonRelationTicketTableRowData) super.addRow();
  }

  @Override
  public PersonRelationTicketTableRowData addRow(int rowState) {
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

  public static class PersonRelationTicketTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
