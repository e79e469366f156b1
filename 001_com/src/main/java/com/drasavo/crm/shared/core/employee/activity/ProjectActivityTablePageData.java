package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProjectActivityTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProjectActivityTableRowData addRow() {
    return (ProjectActivityTableRowData) super.addRow();
  }

  @Override
  public ProjectActivityTableRowData addRow(int rowState) {
    return (ProjectActivityTableRowData) super.addRow(rowState);
  }

  @Override
  public ProjectActivityTableRowData createRow() {
    return new ProjectActivityTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProjectActivityTableRowData.class;
  }

  @Override
  public ProjectActivityTableRowData[] getRows() {
    return (ProjectActivityTableRowData[]) super.getRows();
  }

  @Override
  public ProjectActivityTableRowData rowAt(int index) {
    return (ProjectActivityTableRowData) super.rowAt(index);
  }

  public static class ProjectActivityTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
