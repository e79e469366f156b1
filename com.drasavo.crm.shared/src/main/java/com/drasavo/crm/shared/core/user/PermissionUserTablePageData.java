/*
 * Typed table data for a user list filtered by permission. Each override narrows the base row API
 * to PermissionUserTableRowData, so callers get that row class without casting. The row class adds
 * no columns beyond the inherited user row.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PermissionUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PermissionUserTableRowData addRow() {
    return (PermissionUserTableRowData) super.addRow();
  }

  @Override
  public PermissionUserTableRowData addRow(int rowState) {
    return (PermissionUserTableRowData) super.addRow(rowState);
  }

  /**
   * The casts in addRow, getRows and rowAt hold because the base builds rows through createRow and
   * arrays of getRowType; if only one of these two is changed, the casts fail with
   * ClassCastException.
   */
  @Override
  public PermissionUserTableRowData createRow() {
    return new PermissionUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PermissionUserTableRowData.class;
  }

  @Override
  public PermissionUserTableRowData[] getRows() {
    return (PermissionUserTableRowData[]) super.getRows();
  }

  @Override
  public PermissionUserTableRowData rowAt(int index) {
    return (PermissionUserTableRowData) super.rowAt(index);
  }

  public static class PermissionUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
