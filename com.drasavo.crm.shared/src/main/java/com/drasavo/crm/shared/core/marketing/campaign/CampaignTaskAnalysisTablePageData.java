/*
 * Task analysis table page data built on the channel analysis base. Its row accessors are narrowed
 * to CampaignTaskAnalysisTableRowData by casting, which holds because createRow and getRowType
 * name that class. Each row adds open and done counts to the inherited channel analysis columns.
 */
package com.drasavo.crm.shared.core.marketing.campaign;

import java.util.Date;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CampaignTaskAnalysisTablePageData extends AbstractCampaignChannelAnalysisTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CampaignTaskAnalysisTableRowData addRow() {
    // The cast relies on createRow returning this row type, so the two must change together.
    return (CampaignTaskAnalysisTableRowData) super.addRow();
  }

  @Override
  public CampaignTaskAnalysisTableRowData addRow(int rowState) {
    return (CampaignTaskAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public CampaignTaskAnalysisTableRowData createRow() {
    return new CampaignTaskAnalysisTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CampaignTaskAnalysisTableRowData.class;
  }

  @Override
  public CampaignTaskAnalysisTableRowData[] getRows() {
    return (CampaignTaskAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public CampaignTaskAnalysisTableRowData rowAt(int index) {
    return (CampaignTaskAnalysisTableRowData) super.rowAt(index);
  }

  public static class CampaignTaskAnalysisTableRowData extends AbstractCampaignChannelAnalysisTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Integer wrappers, so the open and done counts are null until set, and a reader has to check
     * for null before unboxing.
     */
    private Integer m_open;

    public Integer getOpen() {
      return m_open;
    }
    private Integer m_done;

    public Integer getDone() {
      return m_done;
    }

    public void setOpen(Integer open) {
      m_open = open;
    }

    public void setDone(Integer done) {
      m_done = done;
    }
  }
}
