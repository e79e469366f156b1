package com.drasavo.crm.shared.core.business.role;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessRoleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessRoleTableRowData addRow() {
    return (BusinessRoleTableRowData) super.addRow();
  }

  @Override
  public BusinessRoleTableRowData addRow(int rowState) {
    return (BusinessRoleTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessRoleTableRowData createRow() {
    return new BusinessRoleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessRoleTableRowData.class;
  }

  @Override
  public BusinessRoleTableRowData[] getRows() {
    return (BusinessRoleTableRowData[]) super.getRows();
  }

  @Override
  public BusinessRoleTableRowData rowAt(int index) {
    return (BusinessRoleTableRowData) super.rowAt(index);
  }

  public static class BusinessRoleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
