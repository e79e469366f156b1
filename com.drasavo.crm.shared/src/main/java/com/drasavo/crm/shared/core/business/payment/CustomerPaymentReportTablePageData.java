/*
 * Table page data for the customer payment report. The overrides narrow the inherited row methods
 * of AbstractPaymentReportTablePageData to CustomerPaymentReportTableRowData by casting. createRow
 * and getRowType name that class for the base to build.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CustomerPaymentReportTablePageData extends AbstractPaymentReportTablePageData {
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

  /**
   * Declares no columns of its own, since all of them come from AbstractPaymentReportTableRowData.
   * The distinct class is still what the casts above check.
   */
  public static class CustomerPaymentReportTableRowData extends AbstractPaymentReportTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
