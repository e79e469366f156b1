/*
 * Base for payment report table pages. It narrows addRow, getRows and rowAt to
 * AbstractPaymentReportTableRowData by casting. Being abstract, it leaves createRow and getRowType
 * to a concrete subclass, whose row class must extend the abstract row here or the casts fail.
 * Each row holds a customer, invoice and payment sums, open bills, a quantity and an average
 * payment time, all set from outside.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class AbstractPaymentReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractPaymentReportTableRowData addRow() {
    return (AbstractPaymentReportTableRowData) super.addRow();
  }

  @Override
  public AbstractPaymentReportTableRowData addRow(int rowState) {
    return (AbstractPaymentReportTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractPaymentReportTableRowData[] getRows() {
    // The array cast succeeds only if the base class allocates an array of the subclass row type.
    return (AbstractPaymentReportTableRowData[]) super.getRows();
  }

  @Override
  public AbstractPaymentReportTableRowData rowAt(int index) {
    return (AbstractPaymentReportTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so a concrete page must create rows of its own subclass.
   */
  public abstract static class AbstractPaymentReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private BigDecimal m_avgPaymentTime;

    public BigDecimal getAvgPaymentTime() {
      return m_avgPaymentTime;
    }

    public void setAvgPaymentTime(BigDecimal avgPaymentTime) {
      m_avgPaymentTime = avgPaymentTime;
    }
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
    }
    /**
     * Open bills is stored as given and not derived from sumInvoices minus sumPayments.
     */
    private BigDecimal m_openBills;

    public BigDecimal getOpenBills() {
      return m_openBills;
    }

    public void setOpenBills(BigDecimal openBills) {
      m_openBills = openBills;
    }
    /**
     * Quantity is a whole-number BigInteger, while the money values are BigDecimal.
     */
    private BigInteger m_quantity;

    public BigInteger getQuantity() {
      return m_quantity;
    }

    public void setQuantity(BigInteger quantity) {
      m_quantity = quantity;
    }
    private BigDecimal m_sumInvoices;

    public BigDecimal getSumInvoices() {
      return m_sumInvoices;
    }

    public void setSumInvoices(BigDecimal sumInvoices) {
      m_sumInvoices = sumInvoices;
    }
    private BigDecimal m_sumPayments;

    public BigDecimal getSumPayments() {
      return m_sumPayments;
    }

    public void setSumPayments(BigDecimal sumPayments) {
      m_sumPayments = sumPayments;
    }
  }
}
