/*
 * Typed table page data for the payment timesheet detail page, following the same pattern as the
 * monthly variant: timesheet columns are inherited and the accessors are narrowed to its own row
 * class.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PaymentTimesheetDetailTablePageData extends AbstractTimesheetDetailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PaymentTimesheetDetailTableRowData addRow() {
    return (PaymentTimesheetDetailTableRowData) super.addRow();
  }

  @Override
  public PaymentTimesheetDetailTableRowData addRow(int rowState) {
    return (PaymentTimesheetDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public PaymentTimesheetDetailTableRowData createRow() {
    return new PaymentTimesheetDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PaymentTimesheetDetailTableRowData.class;
  }

  @Override
  public PaymentTimesheetDetailTableRowData[] getRows() {
    return (PaymentTimesheetDetailTableRowData[]) super.getRows();
  }

  @Override
  public PaymentTimesheetDetailTableRowData rowAt(int index) {
    return (PaymentTimesheetDetailTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns of its own; it gives the rows of this page a distinct type that getRowType can
   * report.
   */
  public static class PaymentTimesheetDetailTableRowData extends AbstractTimesheetDetailTablePageData.AbstractTimesheetDetailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
