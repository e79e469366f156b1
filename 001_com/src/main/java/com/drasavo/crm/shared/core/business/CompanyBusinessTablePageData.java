package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CompanyBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyBusinessTableRowData addRow() {
    return (CompanyBusinessTableRowData) super.addRow();
  }

  @Override
  public CompanyBusinessTableRowData addRow(int rowState) {
    return (CompanyBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyBusinessTableRowData createRow() {
    return new CompanyBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyBusinessTableRowData.class;
  }

  @Override
  public CompanyBusinessTableRowData[] getRows() {
    return (CompanyBusinessTableRowData[]) super.getRows();
  }

  @Override
  public CompanyBusinessTableRowData rowAt(int index) {
    return (CompanyBusinessTableRowData) super.rowAt(index);
  }

  public static class CompanyBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
