/*
 * Abstract table page data shared by the business table pages, with a row type that carries
 * fifteen properties. The page methods cast inherited results to AbstractBusinessTableRowData.
 * createRow and getRowType come from concrete subclasses, whose rows must extend that row type or
 * the casts throw ClassCastException. Row properties are plain fields with getters and setters
 * that store values as given, null included, without validation.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.util.Date;

public abstract class AbstractBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractBusinessTableRowData addRow() {
    return (AbstractBusinessTableRowData) super.addRow();
  }

  @Override
  public AbstractBusinessTableRowData addRow(int rowState) {
    return (AbstractBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractBusinessTableRowData[] getRows() {
    return (AbstractBusinessTableRowData[]) super.getRows();
  }

  @Override
  public AbstractBusinessTableRowData rowAt(int index) {
    return (AbstractBusinessTableRowData) super.rowAt(index);
  }

  /**
   * The row subclasses shown for this base, such as ActionBusinessTableRowData, declare no fields,
   * so every column value lives here.
   */
  public abstract static class AbstractBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The business is referenced by a typed key here, while businessNo is kept separately as a
     * String.
     */
    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
    private String m_businessNo;

    public String getBusinessNo() {
      return m_businessNo;
    }

    public void setBusinessNo(String businessNo) {
      m_businessNo = businessNo;
    }
    /**
     * Any kind of root key is accepted as customer, as in the pipeline rows.
     */
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
    }
    /**
     * Project manager and sales manager are both UserKey values, kept in separate fields.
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
    private UserKey m_salesManager;

    public UserKey getSalesManager() {
      return m_salesManager;
    }

    public void setSalesManager(UserKey salesManager) {
      m_salesManager = salesManager;
    }
    /**
     * Both probabilities are Uid codes rather than percentages, so nothing here computes with
     * them.
     */
    private Uid m_probabilityRealisation;

    public Uid getProbabilityRealisation() {
      return m_probabilityRealisation;
    }

    public void setProbabilityRealisation(Uid probabilityRealisation) {
      m_probabilityRealisation = probabilityRealisation;
    }
    private Uid m_probabilityOwn;

    public Uid getProbabilityOwn() {
      return m_probabilityOwn;
    }

    public void setProbabilityOwn(Uid probabilityOwn) {
      m_probabilityOwn = probabilityOwn;
    }
    private BigDecimal m_netPrice;

    public BigDecimal getNetPrice() {
      return m_netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
      m_netPrice = netPrice;
    }
    /**
     * The three dates keep the mutable Date objects passed in, and nothing enforces an order
     * between the start and end dates.
     */
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private Date m_endDate;

    public Date getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Date endDate) {
      m_endDate = endDate;
    }
    private Date m_followupDate;

    public Date getFollowupDate() {
      return m_followupDate;
    }

    public void setFollowupDate(Date followupDate) {
      m_followupDate = followupDate;
    }
  }
}
