/*
 * Typed table data for the communication view of the action channel analysis. Each row adds a
 * response count and five double values: a quota and high, medium, low and none percentages. The
 * overrides narrow the base methods to this row type so callers get it without casting.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionCommunicationAnalysisTablePageData extends AbstractActionChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionCommunicationAnalysisTableRowData addRow() {
    // The cast holds because the base class builds new rows through createRow, which returns this
    // row class.
    return (ActionCommunicationAnalysisTableRowData) super.addRow();
  }

  @Override
  public ActionCommunicationAnalysisTableRowData addRow(int rowState) {
    return (ActionCommunicationAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionCommunicationAnalysisTableRowData createRow() {
    return new ActionCommunicationAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionCommunicationAnalysisTableRowData.class;
  }

  @Override
  public ActionCommunicationAnalysisTableRowData[] getRows() {
    // The base class types the array from getRowType; it must stay in step with createRow.
    return (ActionCommunicationAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public ActionCommunicationAnalysisTableRowData rowAt(int index) {
    return (ActionCommunicationAnalysisTableRowData) super.rowAt(index);
  }

  public static class ActionCommunicationAnalysisTableRowData extends AbstractActionChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Responses is an Integer and may be null, while quota and the four percentages are primitive
     * doubles that start at 0.0 and can never be null, so an unset ratio reads as zero.
     */
    private Integer m_responses;

    public Integer getResponses() {
      return m_responses;
    }

    public void setResponses(Integer responses) {
      m_responses = responses;
    }
    /**
     * Nothing in this row derives the quota from responses or makes the four percentages add up to
     * any total; whoever fills the row sets each value.
     */
    private double m_quota;

    public double getQuota() {
      return m_quota;
    }

    public void setQuota(double quota) {
      m_quota = quota;
    }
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
