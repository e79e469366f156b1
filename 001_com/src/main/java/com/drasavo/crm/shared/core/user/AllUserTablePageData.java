package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllUserTablePageData extends AbstractTablePageData {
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

  public static class AllUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
