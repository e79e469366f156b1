/*
 * Shared base for campaign table pages, defining a campaign row: key and name, status, responsible
 * user, start and closing dates, executed, budget and costs. Like the channel analysis base, it
 * narrows addRow, getRows and rowAt but leaves createRow and getRowType to subclasses such as
 * CampaignChooseTablePageData, which must return the matching row classes.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public abstract class AbstractCampaignTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCampaignTableRowData addRow() {
    return (AbstractCampaignTableRowData) super.addRow();
  }

  @Override
  public AbstractCampaignTableRowData addRow(int rowState) {
    return (AbstractCampaignTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCampaignTableRowData[] getRows() {
    return (AbstractCampaignTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCampaignTableRowData rowAt(int index) {
    return (AbstractCampaignTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractCampaignTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The key and the display text are separate columns: campaignKey holds the CampaignKey, and
     * campaign holds a String.
     */
    private CampaignKey m_campaignKey;

    public CampaignKey getCampaignKey() {
      return m_campaignKey;
    }

    public void setCampaignKey(CampaignKey campaignKey) {
      m_campaignKey = campaignKey;
    }
    private String m_campaign;

    public String getCampaign() {
      return m_campaign;
    }

    public void setCampaign(String campaign) {
      m_campaign = campaign;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    /**
     * Dates are mutable and are stored by reference, not copied.
     */
    private Date m_closingDate;

    public Date getClosingDate() {
      return m_closingDate;
    }

    public void setClosingDate(Date closingDate) {
      m_closingDate = closingDate;
    }
    /**
     * BigInteger has no upper bound, unlike the Integer executed column of the channel analysis
     * rows.
     */
    private BigInteger m_executed;

    public BigInteger getExecuted() {
      return m_executed;
    }

    public void setExecuted(BigInteger executed) {
      m_executed = executed;
    }
    /**
     * Budget and costs use BigDecimal, so a value such as 0.10 stays exact instead of taking the
     * rounding a double would add.
     */
    private BigDecimal m_budget;

    public BigDecimal getBudget() {
      return m_budget;
    }

    public void setBudget(BigDecimal budget) {
      m_budget = budget;
    }
    private BigDecimal m_costs;

    public BigDecimal getCosts() {
      return m_costs;
    }

    public void setCosts(BigDecimal costs) {
      m_costs = costs;
    }
  }
}
