package com.drasavo.crm.shared.core.business;

import java.math.BigDecimal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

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

    public void setFont(String font) {
      m_font = font;
    }

    public void setStatus(Uid status) {
      m_status = status;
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
