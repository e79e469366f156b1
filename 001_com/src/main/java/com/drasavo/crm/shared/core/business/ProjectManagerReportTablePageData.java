package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectManagerReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProjectManagerReportTableRowData addRow() {
    return (ProjectManagerReportTableRowData) super.addRow();
  }

  @Override
  public ProjectManagerReportTableRowData addRow(int rowState) {
    return (ProjectManagerReportTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectManagerReportTableRowData createRow() {
    return new ProjectManagerReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectManagerReportTableRowData.class;
  }

  @Override
  public ProjectManagerReportTableRowData[] getRows() {
    return (ProjectManagerReportTableRowData[]) super.getRows();
  }

  @Override
  public ProjectManagerReportTableRowData rowAt(int index) {
    return (ProjectManagerReportTableRowData) super.rowAt(index);
  }

  public static class ProjectManagerReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
