package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the JobLog table page.
 */
public class JobLogTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobLogTableRowData addRow() {
    return (JobLogTableRowData) super.addRow();
  }

  @Override
  public JobLogTableRowData addRow(int rowState) {
    return (JobLogTableRowData) super.addRow(rowState);
  }

  @Override
  public JobLogTableRowData createRow() {
    return new JobLogTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return JobLogTableRowData.class;
  }

  @Override
  public JobLogTableRowData[] getRows() {
    return (JobLogTableRowData[]) super.getRows();
  }

  @Override
  public JobLogTableRowData rowAt(int index) {
    return (JobLogTableRowData) super.rowAt(index);
  }

  public static class JobLogTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
