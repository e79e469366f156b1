package com.drasavo.crm.shared.core.user.role;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class RoleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public RoleTableRowData addRow() {
    return (RoleTableRowData) super.addRow();
  }

  @Override
  public RoleTableRowData addRow(int rowState) {
    return (RoleTableRowData) super.addRow(rowState);
  }

  @Override
  public RoleTableRowData createRow() {
    return new RoleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return RoleTableRowData.class;
  }

  @Override
  public RoleTableRowData[] getRows() {
    return (RoleTableRowData[]) super.getRows();
  }

  @Override
  public RoleTableRowData rowAt(int index) {
    return (RoleTableRowData) super.rowAt(index);
  }

  public static class RoleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
