/*
 * Abstract base for payment table pages. The overrides narrow the inherited row methods to
 * AbstractPaymentTableRowData by casting, so a concrete subclass must supply createRow and
 * getRowType with a row class that extends it. Each row carries a payment key plus invoice number,
 * several dates, amounts with and without tax, billing type, customer, business name, notes and a
 * font string, all set from outside.
 */
package com.drasavo.crm.shared.core.business.payment;

import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.util.Date;

public abstract class AbstractPaymentTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractPaymentTableRowData addRow() {
    return (AbstractPaymentTableRowData) super.addRow();
  }

  @Override
  public AbstractPaymentTableRowData addRow(int rowState) {
    return (AbstractPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractPaymentTableRowData[] getRows() {
    // The array cast succeeds only if the base class allocates the array with the concrete row
    // type; a wider array type throws ClassCastException.
    return (AbstractPaymentTableRowData[]) super.getRows();
  }

  @Override
  public AbstractPaymentTableRowData rowAt(int index) {
    return (AbstractPaymentTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so only subclass rows exist; a concrete page's createRow must return one of them.
   */
  public abstract static class AbstractPaymentTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Invoice amount, tax and amount excluding tax are three independent fields. Nothing here
     * checks that the amount equals the amount excluding tax plus the tax.
     */
    private BigDecimal m_invoiceAmount;

    public BigDecimal getInvoiceAmount() {
      return m_invoiceAmount;
    }
    /**
     * Payment amount is kept apart from invoice amount; any difference between them is not
     * computed in this row.
     */
    private BigDecimal m_paymentAmount;

    public BigDecimal getPaymentAmount() {
      return m_paymentAmount;
    }
    private BigDecimal m_tax;

    public BigDecimal getTax() {
      return m_tax;
    }

    public void setTax(BigDecimal tax) {
      m_tax = tax;
    }
    private BigDecimal m_invoiceAmountExclTax;

    public BigDecimal getInvoiceAmountExclTax() {
      return m_invoiceAmountExclTax;
    }

    public void setInvoiceAmountExclTax(BigDecimal invoiceAmountExclTax) {
      m_invoiceAmountExclTax = invoiceAmountExclTax;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
      m_invoiceAmount = invoiceAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
      m_paymentAmount = paymentAmount;
    }
    /**
     * Billing type is held as a Uid code reference, not as text.
     */
    private Uid m_billingType;

    public Uid getBillingType() {
      return m_billingType;
    }

    public void setBillingType(Uid billingType) {
      m_billingType = billingType;
    }
    /**
     * Font travels as a plain String, and no format is checked here.
     */
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
    private String m_invoiceNo;

    public String getInvoiceNo() {
      return m_invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
      m_invoiceNo = invoiceNo;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    /**
     * Typed as the general IDomainRootKey, so any root key kind can be the customer.
     */
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
    }
    /**
     * Dunning due, invoice, payment and sent dates are separate nullable Dates, and no order among
     * them is enforced.
     */
    private Date m_dunningDue;

    public Date getDunningDue() {
      return m_dunningDue;
    }

    public void setDunningDue(Date dunningDue) {
      m_dunningDue = dunningDue;
    }
    private Date m_invoiceDate;

    public Date getInvoiceDate() {
      return m_invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
      m_invoiceDate = invoiceDate;
    }
    private String m_notes;

    public String getNotes() {
      return m_notes;
    }

    public void setNotes(String notes) {
      m_notes = notes;
    }
    private Date m_paymentDate;

    public Date getPaymentDate() {
      return m_paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
      m_paymentDate = paymentDate;
    }
    /**
     * Identifies the payment shown by this row and is null until set.
     */
    private PaymentKey m_paymentKey;

    public PaymentKey getPaymentKey() {
      return m_paymentKey;
    }

    public void setPaymentKey(PaymentKey paymentKey) {
      m_paymentKey = paymentKey;
    }
    private Date m_sentDate;

    public Date getSentDate() {
      return m_sentDate;
    }

    public void setSentDate(Date sentDate) {
      m_sentDate = sentDate;
    }
  }
}
