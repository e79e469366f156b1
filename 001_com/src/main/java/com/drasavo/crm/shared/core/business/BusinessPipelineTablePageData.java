package com.drasavo.crm.shared.core.business;

import java.math.BigDecimal;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessPipelineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessPipelineTableRowData addRow() {
    return (BusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public BusinessPipelineTableRowData addRow(int rowState) {
    return (BusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessPipelineTableRowData createRow() {
    return new BusinessPipelineTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessPipelineTableRowData.class;
  }

  @Override
  public BusinessPipelineTableRowData[] getRows() {
    return (BusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public BusinessPipelineTableRowData rowAt(int index) {
    return (BusinessPipelineTableRowData) super.rowAt(index);
  }

  public static class BusinessPipelineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Date m_month;

    public Date getMonth() {
      return m_month;
    }
    private String m_font;

    public void setFont(String font) {
      m_font = font;
    }

    public void setMonth(Date month) {
      m_month = month;
    }
    private Date m_startDate;

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private String m_outline;

    public void setOutline(String outline) {
      m_outline = outline;
    }
    private String m_business;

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
  }
}
