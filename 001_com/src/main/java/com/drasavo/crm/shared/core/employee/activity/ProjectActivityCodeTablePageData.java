package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectActivityCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProjectActivityCodeTableRowData addRow() {
    return (ProjectActivityCodeTableRowData) super.addRow();
  }

  @Override
  public ProjectActivityCodeTableRowData addRow(int rowState) {
    return (ProjectActivityCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectActivityCodeTableRowData createRow() {
    return new ProjectActivityCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectActivityCodeTableRowData.class;
  }

  @Override
  public ProjectActivityCodeTableRowData[] getRows() {
    return (ProjectActivityCodeTableRowData[]) super.getRows();
  }

  @Override
  public ProjectActivityCodeTableRowData rowAt(int index) {
    return (ProjectActivityCodeTableRowData) super.rowAt(index);
  }

  public static class ProjectActivityCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
