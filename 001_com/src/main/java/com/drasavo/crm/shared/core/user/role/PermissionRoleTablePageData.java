package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PermissionRoleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PermissionRoleTableRowData addRow() {
    return (PermissionRoleTableRowData) super.addRow();
  }

  @Override
  public PermissionRoleTableRowData addRow(int rowState) {
    return (PermissionRoleTableRowData) super.addRow(rowState);
  }

  @Override
  public PermissionRoleTableRowData createRow() {
    return new PermissionRoleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PermissionRoleTableRowData.class;
  }

  @Override
  public PermissionRoleTableRowData[] getRows() {
    return (PermissionRoleTableRowData[]) super.getRows();
  }

  @Override
  public PermissionRoleTableRowData rowAt(int index) {
    return (PermissionRoleTableRowData) super.rowAt(index);
  }

  public static class PermissionRoleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
