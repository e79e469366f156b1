/*
 * Abstract table page data for business pipeline tables, with a row type that carries twelve
 * properties. The page methods only narrow the inherited return types by casting. createRow and
 * getRowType are left to concrete subclasses, which must produce rows extending
 * AbstractBusinessPipelineTableRowData or the casts fail. Each row property is a plain field with
 * a getter and a setter that stores whatever it is given, null included, with no checks and no
 * derived values.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.util.Date;

public abstract class AbstractBusinessPipelineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractBusinessPipelineTableRowData addRow() {
    return (AbstractBusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public AbstractBusinessPipelineTableRowData addRow(int rowState) {
    return (AbstractBusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractBusinessPipelineTableRowData[] getRows() {
    return (AbstractBusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public AbstractBusinessPipelineTableRowData rowAt(int index) {
    return (AbstractBusinessPipelineTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so each pipeline table has to supply its own concrete row subclass.
   */
  public abstract static class AbstractBusinessPipelineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }
    /**
     * Date is mutable, and the getter and setter pass the same instance through, so changing a
     * returned date also changes the row.
     */
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private BigDecimal m_netPrice;

    public BigDecimal getNetPrice() {
      return m_netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
      m_netPrice = netPrice;
    }
    /**
     * Kept independently of netPrice and the probability fields; nothing in this class computes it
     * from them.
     */
    private BigDecimal m_weightedNetPrice;

    public BigDecimal getWeightedNetPrice() {
      return m_weightedNetPrice;
    }

    public void setWeightedNetPrice(BigDecimal weightedNetPrice) {
      m_weightedNetPrice = weightedNetPrice;
    }
    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }
    /**
     * Typed as IDomainRootKey rather than one key class, so a row can refer to any kind of root
     * entity.
     */
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
    }
    /**
     * Status and both probability fields hold Uid code values, not numbers, so no arithmetic
     * happens on them here.
     */
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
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
    private UserKey m_salesManager;

    public UserKey getSalesManager() {
      return m_salesManager;
    }

    public void setSalesManager(UserKey salesManager) {
      m_salesManager = salesManager;
    }
  }
}
