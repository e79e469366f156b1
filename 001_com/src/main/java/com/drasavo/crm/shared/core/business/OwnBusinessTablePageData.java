package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class OwnBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnBusinessTableRowData addRow() {
    return (OwnBusinessTableRowData) super.addRow();
  }

  @Override
  public OwnBusinessTableRowData addRow(int rowState) {
    return (OwnBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnBusinessTableRowData createRow() {
    return new OwnBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnBusinessTableRowData.class;
  }

  @Override
  public OwnBusinessTableRowData[] getRows() {
    return (OwnBusinessTableRowData[]) super.getRows();
  }

  @Override
  public OwnBusinessTableRowData rowAt(int index) {
    return (OwnBusinessTableRowData) super.rowAt(index);
  }

  public static class OwnBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
