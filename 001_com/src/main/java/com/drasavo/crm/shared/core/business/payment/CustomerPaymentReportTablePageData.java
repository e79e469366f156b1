package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CustomerPaymentReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CustomerPaymentReportTableRowData addRow() {
    return (CustomerPaymentReportTableRowData) super.addRow();
  }

  @Override
  public CustomerPaymentReportTableRowData addRow(int rowState) {
    return (CustomerPaymentReportTableRowData) super.addRow(rowState);
  }

  @Override
  public CustomerPaymentReportTableRowData createRow() {
    return new CustomerPaymentReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CustomerPaymentReportTableRowData.class;
  }

  @Override
  public CustomerPaymentReportTableRowData[] getRows() {
    return (CustomerPaymentReportTableRowData[]) super.getRows();
  }

  @Override
  public CustomerPaymentReportTableRowData rowAt(int index) {
    return (CustomerPaymentReportTableRowData) super.rowAt(index);
  }

  public static class CustomerPaymentReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
