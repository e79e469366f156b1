/*
 * Concrete page data for internal users. It supplies InternalUserTableRowData, which adds nothing
 * to the shared user columns, and narrows every row method to that class.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class InternalUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InternalUserTableRowData addRow() {
    return (InternalUserTableRowData) super.addRow();
  }

  @Override
  public InternalUserTableRowData addRow(int rowState) {
    return (InternalUserTableRowData) super.addRow(rowState);
  }

  @Override
  public InternalUserTableRowData createRow() {
    return new InternalUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the class that createRow returns; otherwise the casts in getRows and rowAt throw
    // ClassCastException.
    return InternalUserTableRowData.class;
  }

  @Override
  public InternalUserTableRowData[] getRows() {
    return (InternalUserTableRowData[]) super.getRows();
  }

  @Override
  public InternalUserTableRowData rowAt(int index) {
    return (InternalUserTableRowData) super.rowAt(index);
  }

  public static class InternalUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
