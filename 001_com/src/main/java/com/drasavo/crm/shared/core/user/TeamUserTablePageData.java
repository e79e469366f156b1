package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TeamUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamUserTableRowData addRow() {
    return (TeamUserTableRowData) super.addRow();
  }

  @Override
  public TeamUserTableRowData addRow(int rowState) {
    return (TeamUserTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamUserTableRowData createRow() {
    return new TeamUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamUserTableRowData.class;
  }

  @Override
  public TeamUserTableRowData[] getRows() {
    return (TeamUserTableRowData[]) super.getRows();
  }

  @Override
  public TeamUserTableRowData rowAt(int index) {
    return (TeamUserTableRowData) super.rowAt(index);
  }

  public static class TeamUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
