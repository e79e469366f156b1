/*
 * Typed reaction table data for the person page: each override narrows the reaction base class's
 * row methods to PersonCommunicationReactionTableRowData. createRow and getRowType must agree,
 * because the casts in addRow and rowAt expect rows made by createRow. The cast in getRows also
 * needs an array whose runtime component type is that row class.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonCommunicationReactionTablePageData extends AbstractCommunicationReactionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonCommunicationReactionTableRowData addRow() {
    return (PersonCommunicationReactionTableRowData) super.addRow();
  }

  @Override
  public PersonCommunicationReactionTableRowData addRow(int rowState) {
    return (PersonCommunicationReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonCommunicationReactionTableRowData createRow() {
    return new PersonCommunicationReactionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonCommunicationReactionTableRowData.class;
  }

  @Override
  public PersonCommunicationReactionTableRowData[] getRows() {
    return (PersonCommunicationReactionTableRowData[]) super.getRows();
  }

  @Override
  public PersonCommunicationReactionTableRowData rowAt(int index) {
    return (PersonCommunicationReactionTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; all row fields come from the reaction base row.
   */
  public static class PersonCommunicationReactionTableRowData extends AbstractCommunicationReactionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
