/*
 * Table page data for the payments of one company. Inherited row methods are narrowed to
 * CompanyPaymentTableRowData by casting the base results, and createRow and getRowType name that
 * row class. Rows add a foreground string to the payment columns.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CompanyPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyPaymentTableRowData addRow() {
    return (CompanyPaymentTableRowData) super.addRow();
  }

  @Override
  public CompanyPaymentTableRowData addRow(int rowState) {
    return (CompanyPaymentTableRowData) super.addRow(rowState);
  }

  /**
   * Returns the class that getRowType reports, which the narrowing casts in addRow, getRows and
   * rowAt depend on.
   */
  @Override
  public CompanyPaymentTableRowData createRow() {
    return new CompanyPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyPaymentTableRowData.class;
  }

  @Override
  public CompanyPaymentTableRowData[] getRows() {
    return (CompanyPaymentTableRowData[]) super.getRows();
  }

  @Override
  public CompanyPaymentTableRowData rowAt(int index) {
    return (CompanyPaymentTableRowData) super.rowAt(index);
  }

  public static class CompanyPaymentTableRowData extends AbstractPaymentTableRowData {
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
