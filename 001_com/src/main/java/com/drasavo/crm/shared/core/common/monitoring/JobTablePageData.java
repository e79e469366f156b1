package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Job table page.
 */
public class JobTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobTableRowData addRow() {
    return (JobTableRowData) super.addRow();
  }

  @Override
  public JobTableRowData addRow(int rowState) {
    return (JobTableRowData) super.addRow(rowState);
  }

  @Override
  public JobTableRowData createRow() {
    return new JobTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return JobTableRowData.class;
  }

  @Override
  public JobTableRowData[] getRows() {
    return (JobTableRowData[]) super.getRows();
  }

  @Override
  public JobTableRowData rowAt(int index) {
    return (JobTableRowData) super.rowAt(index);
  }

  public static class JobTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private JobKey m_jobKey;

    public JobKey getJobKey() {
      return m_jobKey;
    }

    public void setJobKey(JobKey jobKey) {
      m_jobKey = jobKey;
    }

    private Boolean m_showEditMenu;

    public Boolean getShowEditMenu() {
      return m_showEditMenu;
    }

    public void setShowEditMenu(Boolean showEditMenu) {
      m_showEditMenu = showEditMenu;
    }

    private Boolean m_showRunJobNowMenu;

    public Boolean getShowRunJobNowMenu() {
      return m_showRunJobNowMenu;
    }

    public void setShowRunJobNowMenu(Boolean showRunJobNowMenu) {
      m_showRunJobNowMenu = showRunJobNowMenu;
    }
  }
}
