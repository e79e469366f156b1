/*
 * Table page data for a ticket report grouped by business. Each row carries the business key and
 * name, the project manager's user key, and status, business type and classification Uids. It also
 * carries a BigInteger quantity and the oldesTicket text. The page-level overrides narrow addRow,
 * getRows and rowAt to the row class, whose instances come from createRow and whose class
 * getRowType reports.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigInteger;

public class TicketReportByBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketReportByBusinessTableRowData addRow() {
    return (TicketReportByBusinessTableRowData) super.addRow();
  }

  @Override
  public TicketReportByBusinessTableRowData addRow(int rowState) {
    return (TicketReportByBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketReportByBusinessTableRowData createRow() {
    return new TicketReportByBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketReportByBusinessTableRowData.class;
  }

  @Override
  public TicketReportByBusinessTableRowData[] getRows() {
    return (TicketReportByBusinessTableRowData[]) super.getRows();
  }

  @Override
  public TicketReportByBusinessTableRowData rowAt(int index) {
    return (TicketReportByBusinessTableRowData) super.rowAt(index);
  }

  public static class TicketReportByBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The key identifies the business and m_business holds its text; the two are set separately,
     * and nothing in the row keeps them in step.
     */
    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    /**
     * A UserKey here, whereas the per-ticket report row keeps the project manager as a String.
     */
    private UserKey m_projectManager;

    public UserKey getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(UserKey projectManager) {
      m_projectManager = projectManager;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private Uid m_businessType;

    public Uid getBusinessType() {
      return m_businessType;
    }

    public void setBusinessType(Uid businessType) {
      m_businessType = businessType;
    }
    private Uid m_classification;

    public Uid getClassification() {
      return m_classification;
    }

    public void setClassification(Uid classification) {
      m_classification = classification;
    }
    /**
     * BigInteger, so the count has no upper bound and cannot overflow as an int or long would.
     */
    private BigInteger m_quantity;

    public BigInteger getQuantity() {
      return m_quantity;
    }

    public void setQuantity(BigInteger quantity) {
      m_quantity = quantity;
    }
    /**
     * Kept as a String rather than a Date, so any formatting happens before it is set.
     */
    private String m_oldesTicket;

    public String getOldesTicket() {
      return m_oldesTicket;
    }

    public void setOldesTicket(String oldesTicket) {
      m_oldesTicket = oldesTicket;
    }
  }
}
