/*
 * Follows the same pattern as the person table data, but for person-relation recipients. The
 * overrides cast base results to PersonRelationActionRecipientTableRowData, and that row class
 * adds no columns to AbstractActionRecipientTableRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationActionRecipientTablePageData extends AbstractActionRecipientTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationActionRecipientTableRowData addRow() {
    return (PersonRelationActionRecipientTableRowData) super.addRow();
  }

  @Override
  public PersonRelationActionRecipientTableRowData addRow(int rowState) {
    return (PersonRelationActionRecipientTableRowData) super.addRow(rowState);
  }

  /**
   * If the base builds its rows through createRow, the casts in addRow and rowAt hold only while
   * this method returns PersonRelationActionRecipientTableRowData, which is also the class
   * getRowType names.
   */
  @Override
  public PersonRelationActionRecipientTableRowData createRow() {
    return new PersonRelationActionRecipientTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationActionRecipientTableRowData.class;
  }

  @Override
  public PersonRelationActionRecipientTableRowData[] getRows() {
    return (PersonRelationActionRecipientTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationActionRecipientTableRowData rowAt(int index) {
    return (PersonRelationActionRecipientTableRowData) super.rowAt(index);
  }

  public static class PersonRelationActionRecipientTableRowData extends AbstractActionRecipientTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
