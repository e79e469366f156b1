package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessTypeReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessTypeReportTableRowData addRow() {
    return (BusinessTypeReportTableRowData) super.addRow();
  }

  @Override
  public BusinessTypeReportTableRowData addRow(int rowState) {
    return (BusinessTypeReportTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessTypeReportTableRowData createRow() {
    return new BusinessTypeReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessTypeReportTableRowData.class;
  }

  @Override
  public BusinessTypeReportTableRowData[] getRows() {
    return (BusinessTypeReportTableRowData[]) super.getRows();
  }

  @Override
  public BusinessTypeReportTableRowData rowAt(int index) {
    return (BusinessTypeReportTableRowData) super.rowAt(index);
  }

  public static class BusinessTypeReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
