package com.drasavo.crm.shared.core.configuration.text;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the GlobalText table page.
 */
public class GlobalTextTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GlobalTextTableRowData addRow() {
    return (GlobalTextTableRowData) super.addRow();
  }

  @Override
  public GlobalTextTableRowData addRow(int rowState) {
    return (GlobalTextTableRowData) super.addRow(rowState);
  }

  @Override
  public GlobalTextTableRowData createRow() {
    return new GlobalTextTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return GlobalTextTableRowData.class;
  }

  @Override
  public GlobalTextTableRowData[] getRows() {
    return (GlobalTextTableRowData[]) super.getRows();
  }

  @Override
  public GlobalTextTableRowData rowAt(int index) {
    return (GlobalTextTableRowData) super.rowAt(index);
  }

  public static class GlobalTextTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
