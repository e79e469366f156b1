/*
 * Concrete communication analysis page on the channel analysis base. Its rows add an Integer
 * responses column and five doubles: a quota and high, medium, low and none percentages. createRow
 * and getRowType both name CampaignCommunicationAnalysisTableRowData so the narrowing casts in the
 * base hold.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignCommunicationAnalysisTablePageData extends AbstractCampaignChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignCommunicationAnalysisTableRowData addRow() {
    return (CampaignCommunicationAnalysisTableRowData) super.addRow();
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData addRow(int rowState) {
    return (CampaignCommunicationAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData createRow() {
    return new CampaignCommunicationAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignCommunicationAnalysisTableRowData.class;
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData[] getRows() {
    return (CampaignCommunicationAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public CampaignCommunicationAnalysisTableRowData rowAt(int index) {
    return (CampaignCommunicationAnalysisTableRowData) super.rowAt(index);
  }

  public static class CampaignCommunicationAnalysisTableRowData extends AbstractCampaignChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer, so it can be null, while the double columns below cannot.
     */
    private Integer m_responses;

    public Integer getResponses() {
      return m_responses;
    }

    public void setResponses(Integer responses) {
      m_responses = responses;
    }
    /**
     * Primitive doubles default to 0.0, so a row whose quota was never set reads the same as one
     * with a real quota of 0. One row can hold a null responses value next to a 0.0 quota.
     */
    private double m_quota;

    public double getQuota() {
      return m_quota;
    }

    public void setQuota(double quota) {
      m_quota = quota;
    }
    /**
     * Nothing here ties the four percentages together: setting high to 60 and medium to 60 stores
     * both as given, with no check against each other or a total.
     */
    private double m_highPercent;

    public double getHighPercent() {
      return m_highPercent;
    }

    public void setHighPercent(double highPercent) {
      m_highPercent = highPercent;
    }
    private double m_mediumPercent;

    public double getMediumPercent() {
      return m_mediumPercent;
    }

    public void setMediumPercent(double mediumPercent) {
      m_mediumPercent = mediumPercent;
    }
    private double m_lowPercent;

    public double getLowPercent() {
      return m_lowPercent;
    }

    public void setLowPercent(double lowPercent) {
      m_lowPercent = lowPercent;
    }
    private double m_nonePercent;

    public double getNonePercent() {
      return m_nonePercent;
    }

    public void setNonePercent(double nonePercent) {
      m_nonePercent = nonePercent;
    }
  }
}
