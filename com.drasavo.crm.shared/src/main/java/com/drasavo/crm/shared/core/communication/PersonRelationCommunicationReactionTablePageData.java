/*
 * Typed reaction table data for the person-relation page, narrowing each base row method to
 * PersonRelationCommunicationReactionTableRowData. createRow supplies the rows that addRow and
 * rowAt cast, and getRowType must report the same class so that the array returned by getRows has
 * the right component type. Renaming the row class in only one of these places makes the casts
 * fail at run time.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationCommunicationReactionTablePageData extends AbstractCommunicationReactionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationCommunicationReactionTableRowData addRow() {
    return (PersonRelationCommunicationReactionTableRowData) super.addRow();
  }

  @Override
  public PersonRelationCommunicationReactionTableRowData addRow(int rowState) {
    return (PersonRelationCommunicationReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationCommunicationReactionTableRowData createRow() {
    return new PersonRelationCommunicationReactionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationCommunicationReactionTableRowData.class;
  }

  @Override
  public PersonRelationCommunicationReactionTableRowData[] getRows() {
    return (PersonRelationCommunicationReactionTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationCommunicationReactionTableRowData rowAt(int index) {
    return (PersonRelationCommunicationReactionTableRowData) super.rowAt(index);
  }

  /**
   * Holds no extra columns.
   */
  public static class PersonRelationCommunicationReactionTableRowData extends AbstractCommunicationReactionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
