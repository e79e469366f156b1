/*
 * Concrete case analysis page on the channel analysis base, adding open, escalated and done
 * Integer columns to each row. createRow and getRowType both name
 * CampaignCaseAnalysisTableRowData, which the base needs for its narrowing casts.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignCaseAnalysisTablePageData extends AbstractCampaignChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignCaseAnalysisTableRowData addRow() {
    return (CampaignCaseAnalysisTableRowData) super.addRow();
  }

  @Override
  public CampaignCaseAnalysisTableRowData addRow(int rowState) {
    return (CampaignCaseAnalysisTableRowData) super.addRow(rowState);
  }

  /**
   * The inherited addRow builds each row through this method, so the cast in addRow relies on it.
   */
  @Override
  public CampaignCaseAnalysisTableRowData createRow() {
    return new CampaignCaseAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignCaseAnalysisTableRowData.class;
  }

  @Override
  public CampaignCaseAnalysisTableRowData[] getRows() {
    return (CampaignCaseAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public CampaignCaseAnalysisTableRowData rowAt(int index) {
    return (CampaignCaseAnalysisTableRowData) super.rowAt(index);
  }

  public static class CampaignCaseAnalysisTableRowData extends AbstractCampaignChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a row with no figure for open, escalated or done keeps null, which is distinct
     * from a real 0. Unboxing such a null throws NullPointerException.
     */
    private Integer m_open;

    public Integer getOpen() {
      return m_open;
    }
    private Integer m_escalated;

    public Integer getEscalated() {
      return m_escalated;
    }
    private Integer m_done;

    public Integer getDone() {
      return m_done;
    }

    public void setOpen(Integer open) {
      m_open = open;
    }

    public void setEscalated(Integer escalated) {
      m_escalated = escalated;
    }

    public void setDone(Integer done) {
      m_done = done;
    }
  }
}
