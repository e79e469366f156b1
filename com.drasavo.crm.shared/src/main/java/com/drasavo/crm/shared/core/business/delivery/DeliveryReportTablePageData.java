/*
 * Holds the rows of the delivery report table page. The overrides narrow the inherited row methods
 * to DeliveryReportTableRowData: createRow builds the concrete row, getRowType names it, and
 * addRow, getRows and rowAt cast what the base class returns. The casts rely on the base class
 * building its rows through createRow.
 */
package com.drasavo.crm.shared.core.business.delivery;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.util.Date;

public class DeliveryReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DeliveryReportTableRowData addRow() {
    return (DeliveryReportTableRowData) super.addRow();
  }

  @Override
  public DeliveryReportTableRowData addRow(int rowState) {
    return (DeliveryReportTableRowData) super.addRow(rowState);
  }

  /**
   * Factory for new rows; keep it in step with getRowType so that both name the same class.
   */
  @Override
  public DeliveryReportTableRowData createRow() {
    return new DeliveryReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DeliveryReportTableRowData.class;
  }

  /**
   * Casting the whole array works only if the base class allocates it as
   * DeliveryReportTableRowData[]. An array of a wider type throws ClassCastException even when
   * every element has the right type.
   */
  @Override
  public DeliveryReportTableRowData[] getRows() {
    return (DeliveryReportTableRowData[]) super.getRows();
  }

  @Override
  public DeliveryReportTableRowData rowAt(int index) {
    return (DeliveryReportTableRowData) super.rowAt(index);
  }

  /**
   * One report row covering business, customer, project manager, period, prices and hours. Each is
   * a plain nullable property.
   */
  public static class DeliveryReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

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
     * The customer is typed as the general IDomainRootKey, so it can hold any root key kind.
     */
    private IDomainRootKey m_customer;

    public IDomainRootKey getCustomer() {
      return m_customer;
    }

    public void setCustomer(IDomainRootKey customer) {
      m_customer = customer;
    }
    private UserKey m_projectManager;

    public UserKey getProjectManager() {
      return m_projectManager;
    }

    public void setProjectManager(UserKey projectManager) {
      m_projectManager = projectManager;
    }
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
    /**
     * Net price and turnover are stored as given; neither is computed from the other here.
     */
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
     * Billable hours and billable rate sit beside total hours and rate. The row stores all four as
     * given and computes no product or ratio.
     */
    private BigDecimal m_hoursBillable;

    public BigDecimal getHoursBillable() {
      return m_hoursBillable;
    }

    public void setHoursBillable(BigDecimal hoursBillable) {
      m_hoursBillable = hoursBillable;
    }
    private BigDecimal m_hourlyRateBillable;

    public BigDecimal getHourlyRateBillable() {
      return m_hourlyRateBillable;
    }

    public void setHourlyRateBillable(BigDecimal hourlyRateBillable) {
      m_hourlyRateBillable = hourlyRateBillable;
    }
    private BigDecimal m_hours;

    public BigDecimal getHours() {
      return m_hours;
    }

    public void setHours(BigDecimal hours) {
      m_hours = hours;
    }
    private BigDecimal m_hourlyRate;

    public BigDecimal getHourlyRate() {
      return m_hourlyRate;
    }

    public void setHourlyRate(BigDecimal hourlyRate) {
      m_hourlyRate = hourlyRate;
    }
  }
}
