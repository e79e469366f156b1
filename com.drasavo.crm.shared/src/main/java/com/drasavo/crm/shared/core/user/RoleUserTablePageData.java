/*
 * Typed table data for a user list filtered by role. The overrides narrow the base row API to
 * RoleUserTableRowData, which adds nothing to the inherited user row.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class RoleUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RoleUserTableRowData addRow() {
    return (RoleUserTableRowData) super.addRow();
  }

  @Override
  public RoleUserTableRowData addRow(int rowState) {
    return (RoleUserTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must both name RoleUserTableRowData, because the casts in addRow,
   * getRows and rowAt rely on the base using them to build rows and arrays.
   */
  @Override
  public RoleUserTableRowData createRow() {
    return new RoleUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RoleUserTableRowData.class;
  }

  @Override
  public RoleUserTableRowData[] getRows() {
    return (RoleUserTableRowData[]) super.getRows();
  }

  @Override
  public RoleUserTableRowData rowAt(int index) {
    return (RoleUserTableRowData) super.rowAt(index);
  }

  public static class RoleUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
