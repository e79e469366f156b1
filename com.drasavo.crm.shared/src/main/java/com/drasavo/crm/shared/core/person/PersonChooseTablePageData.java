/*
 * Person table page data that adds no columns: createRow and getRowType make the base class build
 * PersonChooseTableRowData, and addRow, getRows and rowAt cast to it.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonChooseTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonChooseTableRowData addRow() {
    return (PersonChooseTableRowData) super.addRow();
  }

  @Override
  public PersonChooseTableRowData addRow(int rowState) {
    return (PersonChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonChooseTableRowData createRow() {
    return new PersonChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonChooseTableRowData.class;
  }

  @Override
  public PersonChooseTableRowData[] getRows() {
    // The array cast succeeds only if the base class built the array with the getRowType class.
    return (PersonChooseTableRowData[]) super.getRows();
  }

  @Override
  public PersonChooseTableRowData rowAt(int index) {
    return (PersonChooseTableRowData) super.rowAt(index);
  }

  /**
   * Names the row base through its outer class, the same type the sibling row classes name
   * unqualified.
   */
  public static class PersonChooseTableRowData extends AbstractPersonTablePageData.AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
