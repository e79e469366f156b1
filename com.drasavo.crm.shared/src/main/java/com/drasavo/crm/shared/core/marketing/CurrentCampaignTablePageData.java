/*
 * Table page data whose rows describe an action together with its campaign. Each row holds the
 * output type, names and keys for both, outline, person count, responsible user, review date,
 * status and target group type. Row methods are narrowed to CurrentCampaignTableRowData by
 * casting, which holds because createRow and getRowType both name that class.
 */
package com.drasavo.crm.shared.core.marketing;

import com.drasavo.crm.shared.core.marketing.action.ActionOutputType;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.campaign.CampaignKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public class CurrentCampaignTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CurrentCampaignTableRowData addRow() {
    // The cast holds because the row comes from createRow; changing createRow to another type
    // without getRowType breaks every narrowing cast here.
    return (CurrentCampaignTableRowData) super.addRow();
  }

  @Override
  public CurrentCampaignTableRowData addRow(int rowState) {
    return (CurrentCampaignTableRowData) super.addRow(rowState);
  }

  @Override
  public CurrentCampaignTableRowData createRow() {
    return new CurrentCampaignTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CurrentCampaignTableRowData.class;
  }

  @Override
  public CurrentCampaignTableRowData[] getRows() {
    return (CurrentCampaignTableRowData[]) super.getRows();
  }

  @Override
  public CurrentCampaignTableRowData rowAt(int index) {
    return (CurrentCampaignTableRowData) super.rowAt(index);
  }

  public static class CurrentCampaignTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Typed as ActionOutputType, while status and target group type are Uid values.
     */
    private ActionOutputType m_outputType;

    public ActionOutputType getOutputType() {
      return m_outputType;
    }

    public void setOutputType(ActionOutputType outputType) {
      m_outputType = outputType;
    }
    /**
     * Action and campaign each appear twice, as display text and as key. The two are set
     * independently, and nothing here keeps them in step.
     */
    private String m_action;

    public String getAction() {
      return m_action;
    }

    public void setAction(String action) {
      m_action = action;
    }
    private ActionKey m_actionKey;

    public ActionKey getActionKey() {
      return m_actionKey;
    }

    public void setActionKey(ActionKey actionKey) {
      m_actionKey = actionKey;
    }
    private String m_campaign;

    public String getCampaign() {
      return m_campaign;
    }

    public void setCampaign(String campaign) {
      m_campaign = campaign;
    }
    private CampaignKey m_campaignKey;

    public CampaignKey getCampaignKey() {
      return m_campaignKey;
    }

    public void setCampaignKey(CampaignKey campaignKey) {
      m_campaignKey = campaignKey;
    }
    private String m_outline;

    public String getOutline() {
      return m_outline;
    }

    public void setOutline(String outline) {
      m_outline = outline;
    }
    /**
     * Boxed Long, so it is null when no count was set.
     */
    private Long m_persons;

    public Long getPersons() {
      return m_persons;
    }

    public void setPersons(Long persons) {
      m_persons = persons;
    }
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    /**
     * Date is mutable and the getter returns the stored instance itself, so changes made through
     * it alter this row.
     */
    private Date m_reviewUntil;

    public Date getReviewUntil() {
      return m_reviewUntil;
    }

    public void setReviewUntil(Date reviewUntil) {
      m_reviewUntil = reviewUntil;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private Uid m_targetGroupType;

    public Uid getTargetGroupType() {
      return m_targetGroupType;
    }

    public void setTargetGroupType(Uid targetGroupType) {
      m_targetGroupType = targetGroupType;
    }
  }
}
