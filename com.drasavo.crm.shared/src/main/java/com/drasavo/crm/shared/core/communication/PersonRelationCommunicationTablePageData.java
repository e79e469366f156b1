/*
 * Typed communication table data for the person-relation page: the overrides cast base results to
 * PersonRelationCommunicationTableRowData. The casts depend on createRow building that class and
 * on getRowType naming it, since getRows casts a whole array and that only works if the array was
 * created with this component type.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationCommunicationTableRowData addRow() {
    return (PersonRelationCommunicationTableRowData) super.addRow();
  }

  @Override
  public PersonRelationCommunicationTableRowData addRow(int rowState) {
    return (PersonRelationCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationCommunicationTableRowData createRow() {
    return new PersonRelationCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationCommunicationTableRowData.class;
  }

  @Override
  public PersonRelationCommunicationTableRowData[] getRows() {
    return (PersonRelationCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationCommunicationTableRowData rowAt(int index) {
    return (PersonRelationCommunicationTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields to the shared communication row; it gives this page data its own row type.
   */
  public static class PersonRelationCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
