package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class OverdueCaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OverdueCaseTableRowData addRow() {
    return (OverdueCaseTableRowData) super.addRow();
  }

  @Override
  public OverdueCaseTableRowData addRow(int rowState) {
    return (OverdueCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public OverdueCaseTableRowData createRow() {
    return new OverdueCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OverdueCaseTableRowData.class;
  }

  @Override
  public OverdueCaseTableRowData[] getRows() {
    return (OverdueCaseTableRowData[]) super.getRows();
  }

  @Override
  public OverdueCaseTableRowData rowAt(int index) {
    return (OverdueCaseTableRowData) super.rowAt(index);
  }

  public static class OverdueCaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
