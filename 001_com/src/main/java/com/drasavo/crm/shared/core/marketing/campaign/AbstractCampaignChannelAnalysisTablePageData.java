package com.drasavo.crm.shared.core.marketing.campaign;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCampaignChannelAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCampaignChannelAnalysisTableRowData addRow() {
    return (AbstractCampaignChannelAnalysisTableRowData) super.addRow();
  }

  @Override
  public AbstractCampaignChannelAnalysisTableRowData addRow(int rowState) {
    return (AbstractCampaignChannelAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCampaignChannelAnalysisTableRowData[] getRows() {
    return (AbstractCampaignChannelAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCampaignChannelAnalysisTableRowData rowAt(int index) {
    return (AbstractCampaignChannelAnalysisTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractCampaignChannelAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Integer m_sort;

    public void setSort(Integer sort) {
      m_sort = sort;
    }
    private String m_name;

    public void setName(String name) {
      m_name = name;
    }
    private Integer m_executed;

    public Integer getExecuted() {
      return m_executed;
    }


    public void setExecuted(Integer executed) {
      m_executed = executed;
    }
  }
}
