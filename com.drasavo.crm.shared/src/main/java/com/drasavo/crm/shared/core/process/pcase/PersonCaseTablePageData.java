/*
 * Typed table page data for the cases of a person. Rows come from createRow as
 * PersonCaseTableRowData, and every accessor override casts the base result to that class.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonCaseTableRowData addRow() {
    // The cast holds only if the new row is a PersonCaseTableRowData, as createRow returns.
    return (PersonCaseTableRowData) super.addRow();
  }

  @Override
  public PersonCaseTableRowData addRow(int rowState) {
    return (PersonCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonCaseTableRowData createRow() {
    return new PersonCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonCaseTableRowData.class;
  }

  @Override
  public PersonCaseTableRowData[] getRows() {
    // The array cast fails at runtime unless the base array was created with this row class.
    return (PersonCaseTableRowData[]) super.getRows();
  }

  @Override
  public PersonCaseTableRowData rowAt(int index) {
    return (PersonCaseTableRowData) super.rowAt(index);
  }

  public static class PersonCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
