package com.drasavo.crm.shared.core.itemsummary;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ItemSummaryAdminTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ItemSummaryAdminTableRowData addRow() {
    return (ItemSummaryAdminTableRowData) super.addRow();
  }

  @Override
  public ItemSummaryAdminTableRowData addRow(int rowState) {
    return (ItemSummaryAdminTableRowData) super.addRow(rowState);
  }

  @Override
  public ItemSummaryAdminTableRowData createRow() {
    return new ItemSummaryAdminTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ItemSummaryAdminTableRowData.class;
  }

  @Override
  public ItemSummaryAdminTableRowData[] getRows() {
    return (ItemSummaryAdminTableRowData[]) super.getRows();
  }

  @Override
  public ItemSummaryAdminTableRowData rowAt(int index) {
    return (ItemSummaryAdminTableRowData) super.rowAt(index);
  }

  public static class ItemSummaryAdminTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
