/*
 * Table page data for the relations listed for a person. Each override casts an inherited row to
 * PersonRelationTableRowData, which holds while createRow and getRowType both name that class.
 */
package com.drasavo.crm.shared.core.person.relation;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationTablePageData extends AbstractRelationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationTableRowData addRow() {
    return (PersonRelationTableRowData) super.addRow();
  }

  @Override
  public PersonRelationTableRowData addRow(int rowState) {
    return (PersonRelationTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationTableRowData createRow() {
    return new PersonRelationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationTableRowData.class;
  }

  @Override
  public PersonRelationTableRowData[] getRows() {
    return (PersonRelationTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationTableRowData rowAt(int index) {
    return (PersonRelationTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; it exists to give the person page its own row type over the shared relation
   * columns.
   */
  public static class PersonRelationTableRowData extends AbstractRelationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
