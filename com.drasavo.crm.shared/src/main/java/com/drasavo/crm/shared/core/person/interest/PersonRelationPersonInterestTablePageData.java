/*
 * Typed page data for the person relation interest list, built on
 * AbstractPersonInterestTablePageData. Its overrides narrow results to
 * PersonRelationPersonInterestTableRowData, and createRow together with getRowType keep that row
 * class consistent for the casts.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonRelationPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonRelationPersonInterestTableRowData addRow() {
    return (PersonRelationPersonInterestTableRowData) super.addRow();
  }

  @Override
  public PersonRelationPersonInterestTableRowData addRow(int rowState) {
    return (PersonRelationPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonRelationPersonInterestTableRowData createRow() {
    return new PersonRelationPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonRelationPersonInterestTableRowData.class;
  }

  @Override
  public PersonRelationPersonInterestTableRowData[] getRows() {
    // The cast depends on the base array being created with the type that getRowType returns.
    return (PersonRelationPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public PersonRelationPersonInterestTableRowData rowAt(int index) {
    return (PersonRelationPersonInterestTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns, so it differs from the person page row only by type.
   */
  public static class PersonRelationPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
