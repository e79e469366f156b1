package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import java.math.BigDecimal;
import java.math.BigInteger;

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
    private BigDecimal m_openBills;

    public BigDecimal getOpenBills() {
      return m_openBills;
    }

    public void setOpenBills(BigDecimal openBills) {
      m_openBills = openBills;
    }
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
  }
}
