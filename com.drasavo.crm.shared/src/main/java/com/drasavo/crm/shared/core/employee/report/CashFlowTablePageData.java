/*
 * Typed table data for a report table whose rows pair a month value with a Double invoice amount
 * and a BigDecimal payment amount. Its overrides narrow the base class's generic row methods to
 * the nested row type. createRow and getRowType tell the base class which row class to build and
 * store.
 */
package com.drasavo.crm.shared.core.employee.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.math.BigDecimal;

public class CashFlowTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CashFlowTableRowData addRow() {
    // The cast holds because the base class builds new rows through createRow below; if createRow
    // returned another type, this line would throw ClassCastException.
    return (CashFlowTableRowData) super.addRow();
  }

  @Override
  public CashFlowTableRowData addRow(int rowState) {
    return (CashFlowTableRowData) super.addRow(rowState);
  }

  @Override
  public CashFlowTableRowData createRow() {
    return new CashFlowTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CashFlowTableRowData.class;
  }

  @Override
  public CashFlowTableRowData[] getRows() {
    return (CashFlowTableRowData[]) super.getRows();
  }

  @Override
  public CashFlowTableRowData rowAt(int index) {
    return (CashFlowTableRowData) super.rowAt(index);
  }

  public static class CashFlowTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Object m_month;

    public Object getMonth() {
      return m_month;
    }

    public void setMonth(Object month) {
      m_month = month;
    }
    /**
     * Invoice and payment amounts use different numeric types, so code that sums or compares them
     * must convert one side first.
     */
    private Double m_invoiceAmount;

    public Double getInvoiceAmount() {
      return m_invoiceAmount;
    }

    public void setInvoiceAmount(Double invoiceAmount) {
      m_invoiceAmount = invoiceAmount;
    }
    private BigDecimal m_paymentAmount;

    public BigDecimal getPaymentAmount() {
      return m_paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
      m_paymentAmount = paymentAmount;
    }
  }
}
