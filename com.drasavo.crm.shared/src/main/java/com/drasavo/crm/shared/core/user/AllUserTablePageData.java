/*
 * Concrete page data for the list of all users. It supplies AllUserTableRowData, which adds
 * nothing to the shared user columns, and narrows the row methods to that class.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllUserTableRowData addRow() {
    return (AllUserTableRowData) super.addRow();
  }

  @Override
  public AllUserTableRowData addRow(int rowState) {
    return (AllUserTableRowData) super.addRow(rowState);
  }

  @Override
  public AllUserTableRowData createRow() {
    // createRow and getRowType must name the same class, or the narrowing casts fail.
    return new AllUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllUserTableRowData.class;
  }

  @Override
  public AllUserTableRowData[] getRows() {
    return (AllUserTableRowData[]) super.getRows();
  }

  @Override
  public AllUserTableRowData rowAt(int index) {
    return (AllUserTableRowData) super.rowAt(index);
  }

  public static class AllUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
