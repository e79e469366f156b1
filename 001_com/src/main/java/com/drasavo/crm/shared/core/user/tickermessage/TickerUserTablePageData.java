package com.drasavo.crm.shared.core.user.tickermessage;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TickerUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TickerUserTableRowData addRow() {
    return (TickerUserTableRowData) super.addRow();
  }

  @Override
  public TickerUserTableRowData addRow(int rowState) {
    return (TickerUserTableRowData) super.addRow(rowState);
  }

  @Override
  public TickerUserTableRowData createRow() {
    return new TickerUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TickerUserTableRowData.class;
  }

  @Override
  public TickerUserTableRowData[] getRows() {
    return (TickerUserTableRowData[]) super.getRows();
  }

  @Override
  public TickerUserTableRowData rowAt(int index) {
    return (TickerUserTableRowData) super.rowAt(index);
  }

  public static class TickerUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
