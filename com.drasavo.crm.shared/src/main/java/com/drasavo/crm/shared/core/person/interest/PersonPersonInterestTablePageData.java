/*
 * Typed page data for a person's interest list, built on AbstractPersonInterestTablePageData. Its
 * overrides narrow the base results to PersonPersonInterestTableRowData, and createRow together
 * with getRowType fix that row class.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonPersonInterestTableRowData addRow() {
    return (PersonPersonInterestTableRowData) super.addRow();
  }

  @Override
  public PersonPersonInterestTableRowData addRow(int rowState) {
    return (PersonPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonPersonInterestTableRowData createRow() {
    return new PersonPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonPersonInterestTableRowData.class;
  }

  @Override
  public PersonPersonInterestTableRowData[] getRows() {
    return (PersonPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public PersonPersonInterestTableRowData rowAt(int index) {
    return (PersonPersonInterestTableRowData) super.rowAt(index);
  }

  /**
   * An empty subclass that gives this page a distinct row type while reusing every column from the
   * base row class.
   */
  public static class PersonPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
