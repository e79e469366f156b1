package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractActionChannelAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionChannelAnalysisTableRowData addRow() {
    return (AbstractActionChannelAnalysisTableRowData) super.addRow();
  }

  @Override
  public AbstractActionChannelAnalysisTableRowData addRow(int rowState) {
    return (AbstractActionChannelAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionChannelAnalysisTableRowData[] getRows() {
    return (AbstractActionChannelAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionChannelAnalysisTableRowData rowAt(int index) {
    return (AbstractActionChannelAnalysisTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractActionChannelAnalysisTableRowData extends AbstractTableRowData {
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
