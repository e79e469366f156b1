package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CompanyReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyReportTableRowData addRow() {
    return (CompanyReportTableRowData) super.addRow();
  }

  @Override
  public CompanyReportTableRowData addRow(int rowState) {
    return (CompanyReportTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyReportTableRowData createRow() {
    return new CompanyReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyReportTableRowData.class;
  }

  @Override
  public CompanyReportTableRowData[] getRows() {
    return (CompanyReportTableRowData[]) super.getRows();
  }

  @Override
  public CompanyReportTableRowData rowAt(int index) {
    return (CompanyReportTableRowData) super.rowAt(index);
  }

  public static class CompanyReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
