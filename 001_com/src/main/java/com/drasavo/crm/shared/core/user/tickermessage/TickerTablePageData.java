package com.drasavo.crm.shared.core.user.tickermessage;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TickerTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TickerTableRowData addRow() {
    return (TickerTableRowData) super.addRow();
  }

  @Override
  public TickerTableRowData addRow(int rowState) {
    return (TickerTableRowData) super.addRow(rowState);
  }

  @Override
  public TickerTableRowData createRow() {
    return new TickerTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TickerTableRowData.class;
  }

  @Override
  public TickerTableRowData[] getRows() {
    return (TickerTableRowData[]) super.getRows();
  }

  @Override
  public TickerTableRowData rowAt(int index) {
    return (TickerTableRowData) super.rowAt(index);
  }

  public static class TickerTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
