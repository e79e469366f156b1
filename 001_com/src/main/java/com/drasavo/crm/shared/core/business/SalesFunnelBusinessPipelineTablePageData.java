package com.drasavo.crm.shared.core.business;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public class SalesFunnelBusinessPipelineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SalesFunnelBusinessPipelineTableRowData addRow() {
    return (SalesFunnelBusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData addRow(int rowState) {
    return (SalesFunnelBusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData createRow() {
    return new SalesFunnelBusinessPipelineTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SalesFunnelBusinessPipelineTableRowData.class;
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData[] getRows() {
    return (SalesFunnelBusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public SalesFunnelBusinessPipelineTableRowData rowAt(int index) {
    return (SalesFunnelBusinessPipelineTableRowData) super.rowAt(index);
  }

  public static class SalesFunnelBusinessPipelineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }

    public void setStatus(Uid status) {
      m_status = status;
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
    private BigDecimal m_weightedNetPrice;

    public BigDecimal getWeightedNetPrice() {
      return m_weightedNetPrice;
    }


    public void setNetPrice(BigDecimal netPrice) {
      m_netPrice = netPrice;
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
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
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
