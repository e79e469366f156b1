/*
 * Table data for a business overview page. The overrides only narrow the base class row methods to
 * BusinessOverviewTableRowData, and the nested row class holds one business per row with its key,
 * text, status, money and cost figures.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.math.BigDecimal;

public class BusinessOverviewTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast holds because the base class builds new rows through createRow below.
   */
  @Override
  public BusinessOverviewTableRowData addRow() {
    return (BusinessOverviewTableRowData) super.addRow();
  }

  @Override
  public BusinessOverviewTableRowData addRow(int rowState) {
    return (BusinessOverviewTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessOverviewTableRowData createRow() {
    return new BusinessOverviewTableRowData();
  }

  /**
   * Must name the same class that createRow instantiates, since the typed array cast in getRows
   * relies on the base class creating its row array of this type.
   */
  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessOverviewTableRowData.class;
  }

  @Override
  public BusinessOverviewTableRowData[] getRows() {
    return (BusinessOverviewTableRowData[]) super.getRows();
  }

  @Override
  public BusinessOverviewTableRowData rowAt(int index) {
    return (BusinessOverviewTableRowData) super.rowAt(index);
  }

  /**
   * Plain holder with no validation: every field starts null and every setter accepts null.
   */
  public static class BusinessOverviewTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the business in the row, kept alongside the String in business.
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
     * Status as a code Uid rather than text.
     */
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private BigDecimal m_netPrice;

    public BigDecimal getNetPrice() {
      return m_netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
      m_netPrice = netPrice;
    }
    private BigDecimal m_turnover;

    public BigDecimal getTurnover() {
      return m_turnover;
    }

    public void setTurnover(BigDecimal turnover) {
      m_turnover = turnover;
    }
    /**
     * Stored as a BigDecimal like the money columns; its scale is whatever the filler sets.
     */
    private BigDecimal m_businessStatusPercent;

    public BigDecimal getBusinessStatusPercent() {
      return m_businessStatusPercent;
    }

    public void setBusinessStatusPercent(BigDecimal businessStatusPercent) {
      m_businessStatusPercent = businessStatusPercent;
    }
    private BigDecimal m_plannedCosts;

    public BigDecimal getPlannedCosts() {
      return m_plannedCosts;
    }

    public void setPlannedCosts(BigDecimal plannedCosts) {
      m_plannedCosts = plannedCosts;
    }
    private BigDecimal m_currentCosts;

    public BigDecimal getCurrentCosts() {
      return m_currentCosts;
    }

    public void setCurrentCosts(BigDecimal currentCosts) {
      m_currentCosts = currentCosts;
    }
  }
}
