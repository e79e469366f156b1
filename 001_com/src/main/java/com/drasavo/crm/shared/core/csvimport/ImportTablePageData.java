package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ImportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ImportTableRowData addRow() {
    return (ImportTableRowData) super.addRow();
  }

  @Override
  public ImportTableRowData addRow(int rowState) {
    return (ImportTableRowData) super.addRow(rowState);
  }

  @Override
  public ImportTableRowData createRow() {
    return new ImportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ImportTableRowData.class;
  }

  @Override
  public ImportTableRowData[] getRows() {
    return (ImportTableRowData[]) super.getRows();
  }

  @Override
  public ImportTableRowData rowAt(int index) {
    return (ImportTableRowData) super.rowAt(index);
  }

  public static class ImportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
