package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CompanyCaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyCaseTableRowData addRow() {
    return (CompanyCaseTableRowData) super.addRow();
  }

  @Override
  public CompanyCaseTableRowData addRow(int rowState) {
    return (CompanyCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyCaseTableRowData createRow() {
    return new CompanyCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyCaseTableRowData.class;
  }

  @Override
  public CompanyCaseTableRowData[] getRows() {
    return (CompanyCaseTableRowData[]) super.getRows();
  }

  @Override
  public CompanyCaseTableRowData rowAt(int index) {
    return (CompanyCaseTableRowData) super.rowAt(index);
  }

  public static class CompanyCaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
