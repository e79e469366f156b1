/*
 * Table page data for the payments of one business. Inherited row methods are narrowed to
 * BusinessPaymentTableRowData by casting the base results, and createRow and getRowType name that
 * row class. Rows add a foreground string to the payment columns.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessPaymentTableRowData addRow() {
    return (BusinessPaymentTableRowData) super.addRow();
  }

  @Override
  public BusinessPaymentTableRowData addRow(int rowState) {
    return (BusinessPaymentTableRowData) super.addRow(rowState);
  }

  /**
   * Returns the class that getRowType reports, which the narrowing casts in addRow, getRows and
   * rowAt depend on.
   */
  @Override
  public BusinessPaymentTableRowData createRow() {
    return new BusinessPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessPaymentTableRowData.class;
  }

  @Override
  public BusinessPaymentTableRowData[] getRows() {
    return (BusinessPaymentTableRowData[]) super.getRows();
  }

  @Override
  public BusinessPaymentTableRowData rowAt(int index) {
    return (BusinessPaymentTableRowData) super.rowAt(index);
  }

  public static class BusinessPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A plain string with no format check here; null until set.
     */
    private String m_foreground;

    public String getForeground() {
      return m_foreground;
    }

    public void setForeground(String foreground) {
      m_foreground = foreground;
    }
  }
}
