package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ClassificationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ClassificationTableRowData addRow() {
    return (ClassificationTableRowData) super.addRow();
  }

  @Override
  public ClassificationTableRowData addRow(int rowState) {
    return (ClassificationTableRowData) super.addRow(rowState);
  }

  @Override
  public ClassificationTableRowData createRow() {
    return new ClassificationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ClassificationTableRowData.class;
  }

  @Override
  public ClassificationTableRowData[] getRows() {
    return (ClassificationTableRowData[]) super.getRows();
  }

  @Override
  public ClassificationTableRowData rowAt(int index) {
    return (ClassificationTableRowData) super.rowAt(index);
  }

  public static class ClassificationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
