package com.drasavo.crm.shared.core.configuration.customcolumn;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the CustomColumnCode table page.
 */
public class CustomColumnCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CustomColumnCodeTableRowData addRow() {
    return (CustomColumnCodeTableRowData) super.addRow();
  }

  @Override
  public CustomColumnCodeTableRowData addRow(int rowState) {
    return (CustomColumnCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public CustomColumnCodeTableRowData createRow() {
    return new CustomColumnCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CustomColumnCodeTableRowData.class;
  }

  @Override
  public CustomColumnCodeTableRowData[] getRows() {
    return (CustomColumnCodeTableRowData[]) super.getRows();
  }

  @Override
  public CustomColumnCodeTableRowData rowAt(int index) {
    return (CustomColumnCodeTableRowData) super.rowAt(index);
  }

  public static class CustomColumnCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
