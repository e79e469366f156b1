package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the JobRun table page.
 */
public class JobRunTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public JobRunTableRowData addRow() {
    return (JobRunTableRowData) super.addRow();
  }

  @Override
  public JobRunTableRowData addRow(int rowState) {
    return (JobRunTableRowData) super.addRow(rowState);
  }

  @Override
  public JobRunTableRowData createRow() {
    return new JobRunTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return JobRunTableRowData.class;
  }

  @Override
  public JobRunTableRowData[] getRows() {
    return (JobRunTableRowData[]) super.getRows();
  }

  @Override
  public JobRunTableRowData rowAt(int index) {
    return (JobRunTableRowData) super.rowAt(index);
  }

  public static class JobRunTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
