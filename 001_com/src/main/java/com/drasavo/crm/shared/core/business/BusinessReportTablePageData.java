package com.drasavo.crm.shared.core.business;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessReportTableRowData addRow() {
    return (BusinessReportTableRowData) super.addRow();
  }

  @Override
  public BusinessReportTableRowData addRow(int rowState) {
    return (BusinessReportTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessReportTableRowData createRow() {
    return new BusinessReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessReportTableRowData.class;
  }

  @Override
  public BusinessReportTableRowData[] getRows() {
    return (BusinessReportTableRowData[]) super.getRows();
  }

  @Override
  public BusinessReportTableRowData rowAt(int index) {
    return (BusinessReportTableRowData) super.rowAt(index);
  }

  public static class BusinessReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
