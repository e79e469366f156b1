/*
 * Typed communication table data for the person page: addRow, rowAt and getRows cast what the base
 * class returns to PersonCommunicationTableRowData. These casts hold only while createRow builds
 * that class and getRowType reports it, because an array cast succeeds only when the array's
 * runtime component type matches.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonCommunicationTableRowData addRow() {
    return (PersonCommunicationTableRowData) super.addRow();
  }

  @Override
  public PersonCommunicationTableRowData addRow(int rowState) {
    return (PersonCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonCommunicationTableRowData createRow() {
    return new PersonCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonCommunicationTableRowData.class;
  }

  @Override
  public PersonCommunicationTableRowData[] getRows() {
    return (PersonCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public PersonCommunicationTableRowData rowAt(int index) {
    return (PersonCommunicationTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns beyond the shared communication row.
   */
  public static class PersonCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
