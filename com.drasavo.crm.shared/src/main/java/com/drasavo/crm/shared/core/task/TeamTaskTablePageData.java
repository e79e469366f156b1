/*
 * Table page data of the team task table; it reuses the columns of AbstractTaskTablePageData and
 * only narrows the row type of addRow, getRows and rowAt to TeamTaskTableRowData by casting.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamTaskTableRowData addRow() {
    return (TeamTaskTableRowData) super.addRow();
  }

  @Override
  public TeamTaskTableRowData addRow(int rowState) {
    return (TeamTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamTaskTableRowData createRow() {
    // createRow and getRowType both name TeamTaskTableRowData, which lets the casts in the other
    // overrides succeed.
    return new TeamTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamTaskTableRowData.class;
  }

  @Override
  public TeamTaskTableRowData[] getRows() {
    return (TeamTaskTableRowData[]) super.getRows();
  }

  @Override
  public TeamTaskTableRowData rowAt(int index) {
    return (TeamTaskTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; it gives this table a row class of its own.
   */
  public static class TeamTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
