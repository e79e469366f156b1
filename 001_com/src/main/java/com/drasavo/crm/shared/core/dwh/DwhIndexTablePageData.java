package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DwhIndexTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DwhIndexTableRowData addRow() {
    return (DwhIndexTableRowData) super.addRow();
  }

  @Override
  public DwhIndexTableRowData addRow(int rowState) {
    return (DwhIndexTableRowData) super.addRow(rowState);
  }

  @Override
  public DwhIndexTableRowData createRow() {
    return new DwhIndexTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DwhIndexTableRowData.class;
  }

  @Override
  public DwhIndexTableRowData[] getRows() {
    return (DwhIndexTableRowData[]) super.getRows();
  }

  @Override
  public DwhIndexTableRowData rowAt(int index) {
    return (DwhIndexTableRowData) super.rowAt(index);
  }

  public static class DwhIndexTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
