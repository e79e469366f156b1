/*
 * Concrete person table page data that adds no fields: createRow and getRowType make the base
 * class produce AllPersonTableRowData, which lets addRow, getRows and rowAt cast their results to
 * that type.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllPersonTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllPersonTableRowData addRow() {
    return (AllPersonTableRowData) super.addRow();
  }

  @Override
  public AllPersonTableRowData addRow(int rowState) {
    return (AllPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public AllPersonTableRowData createRow() {
    return new AllPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllPersonTableRowData.class;
  }

  @Override
  public AllPersonTableRowData[] getRows() {
    // An array cast checks the array's runtime type, so this relies on the base class creating its
    // row array with the class from getRowType.
    return (AllPersonTableRowData[]) super.getRows();
  }

  @Override
  public AllPersonTableRowData rowAt(int index) {
    return (AllPersonTableRowData) super.rowAt(index);
  }

  public static class AllPersonTableRowData extends AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
