/*
 * Typed table page data for the cases of a person relation. createRow builds
 * PersonRelationCaseTableRowData and getRowType reports that class, so the overrides of addRow,
 * getRows and rowAt can cast to it.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationCaseTableRowData addRow() {
    // Should createRow return another class, this cast and the one in rowAt would throw
    // ClassCastException.
    return (PersonRelationCaseTableRowData) super.addRow();
  }

  @Override
  public PersonRelationCaseTableRowData addRow(int rowState) {
    return (PersonRelationCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationCaseTableRowData createRow() {
    return new PersonRelationCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationCaseTableRowData.class;
  }

  @Override
  public PersonRelationCaseTableRowData[] getRows() {
    // The array cast depends on the base array having this runtime element type.
    return (PersonRelationCaseTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationCaseTableRowData rowAt(int index) {
    return (PersonRelationCaseTableRowData) super.rowAt(index);
  }

  public static class PersonRelationCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
