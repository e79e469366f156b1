/*
 * Table page data for companies of a person relation; the overrides narrow the base row API to
 * PersonRelationCompanyTableRowData.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationCompanyTableRowData addRow() {
    return (PersonRelationCompanyTableRowData) super.addRow();
  }

  @Override
  public PersonRelationCompanyTableRowData addRow(int rowState) {
    return (PersonRelationCompanyTableRowData) super.addRow(rowState);
  }

  /**
   * Every row comes from here, which makes each cast in this class valid.
   */
  @Override
  public PersonRelationCompanyTableRowData createRow() {
    return new PersonRelationCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationCompanyTableRowData.class;
  }

  @Override
  public PersonRelationCompanyTableRowData[] getRows() {
    return (PersonRelationCompanyTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationCompanyTableRowData rowAt(int index) {
    return (PersonRelationCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; it is its own class so that createRow, getRowType and the casts above all name
   * one type.
   */
  public static class PersonRelationCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
