package com.drasavo.crm.shared.core.employee;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PrivateAddressTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PrivateAddressTableRowData addRow() {
    return (PrivateAddressTableRowData) super.addRow();
  }

  @Override
  public PrivateAddressTableRowData addRow(int rowState) {
    return (PrivateAddressTableRowData) super.addRow(rowState);
  }

  @Override
  public PrivateAddressTableRowData createRow() {
    return new PrivateAddressTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PrivateAddressTableRowData.class;
  }

  @Override
  public PrivateAddressTableRowData[] getRows() {
    return (PrivateAddressTableRowData[]) super.getRows();
  }

  @Override
  public PrivateAddressTableRowData rowAt(int index) {
    return (PrivateAddressTableRowData) super.rowAt(index);
  }

  public static class PrivateAddressTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
