package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AbstractEmailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractEmailTableRowData addRow() {
    return (AbstractEmailTableRowData) super.addRow();
  }

  @Override
  public AbstractEmailTableRowData addRow(int rowState) {
    return (AbstractEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractEmailTableRowData createRow() {
    return new AbstractEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AbstractEmailTableRowData.class;
  }

  @Override
  public AbstractEmailTableRowData[] getRows() {
    return (AbstractEmailTableRowData[]) super.getRows();
  }

  @Override
  public AbstractEmailTableRowData rowAt(int index) {
    return (AbstractEmailTableRowData) super.rowAt(index);
  }

  public static class AbstractEmailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
