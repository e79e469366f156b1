package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class UnprocessedEmailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public UnprocessedEmailTableRowData addRow() {
    return (UnprocessedEmailTableRowData) super.addRow();
  }

  @Override
  public UnprocessedEmailTableRowData addRow(int rowState) {
    return (UnprocessedEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public UnprocessedEmailTableRowData createRow() {
    return new UnprocessedEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return UnprocessedEmailTableRowData.class;
  }

  @Override
  public UnprocessedEmailTableRowData[] getRows() {
    return (UnprocessedEmailTableRowData[]) super.getRows();
  }

  @Override
  public UnprocessedEmailTableRowData rowAt(int index) {
    return (UnprocessedEmailTableRowData) super.rowAt(index);
  }

  public static class UnprocessedEmailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
