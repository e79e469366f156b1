/*
 * Typed table data for the person recipients of an action. Each override narrows a base method to
 * PersonActionRecipientTableRowData by casting, and the row class adds nothing to
 * AbstractActionRecipientTableRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonActionRecipientTablePageData extends AbstractActionRecipientTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonActionRecipientTableRowData addRow() {
    return (PersonActionRecipientTableRowData) super.addRow();
  }

  @Override
  public PersonActionRecipientTableRowData addRow(int rowState) {
    return (PersonActionRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonActionRecipientTableRowData createRow() {
    return new PersonActionRecipientTableRowData();
  }

  /**
   * Must name the same class that createRow builds; the array cast in getRows throws
   * ClassCastException if the base array's element type is not this row class.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonActionRecipientTableRowData.class;
  }

  @Override
  public PersonActionRecipientTableRowData[] getRows() {
    return (PersonActionRecipientTableRowData[]) super.getRows();
  }

  @Override
  public PersonActionRecipientTableRowData rowAt(int index) {
    return (PersonActionRecipientTableRowData) super.rowAt(index);
  }

  public static class PersonActionRecipientTableRowData extends AbstractActionRecipientTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
