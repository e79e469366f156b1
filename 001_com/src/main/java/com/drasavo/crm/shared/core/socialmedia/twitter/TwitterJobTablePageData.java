package com.drasavo.crm.shared.core.socialmedia.twitter;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TwitterJobTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TwitterJobTableRowData addRow() {
    return (TwitterJobTableRowData) super.addRow();
  }

  @Override
  public TwitterJobTableRowData addRow(int rowState) {
    return (TwitterJobTableRowData) super.addRow(rowState);
  }

  @Override
  public TwitterJobTableRowData createRow() {
    return new TwitterJobTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TwitterJobTableRowData.class;
  }

  @Override
  public TwitterJobTableRowData[] getRows() {
    return (TwitterJobTableRowData[]) super.getRows();
  }

  @Override
  public TwitterJobTableRowData rowAt(int index) {
    return (TwitterJobTableRowData) super.rowAt(index);
  }

  public static class TwitterJobTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
