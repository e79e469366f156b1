package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectActivityReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProjectActivityReportTableRowData addRow() {
    return (ProjectActivityReportTableRowData) super.addRow();
  }

  @Override
  public ProjectActivityReportTableRowData addRow(int rowState) {
    return (ProjectActivityReportTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectActivityReportTableRowData createRow() {
    return new ProjectActivityReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectActivityReportTableRowData.class;
  }

  @Override
  public ProjectActivityReportTableRowData[] getRows() {
    return (ProjectActivityReportTableRowData[]) super.getRows();
  }

  @Override
  public ProjectActivityReportTableRowData rowAt(int index) {
    return (ProjectActivityReportTableRowData) super.rowAt(index);
  }

  public static class ProjectActivityReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
