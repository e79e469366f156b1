/*
 * Holds the rows of a task table page as AllTaskTableRowData. Each override narrows an inherited
 * row method to that row type, so callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllTaskTableRowData addRow() {
    // The cast holds only while the inherited addRow builds its row through createRow below.
    return (AllTaskTableRowData) super.addRow();
  }

  @Override
  public AllTaskTableRowData addRow(int rowState) {
    return (AllTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public AllTaskTableRowData createRow() {
    return new AllTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllTaskTableRowData.class;
  }

  @Override
  public AllTaskTableRowData[] getRows() {
    // The array cast relies on the inherited getRows sizing and typing its array from getRowType.
    return (AllTaskTableRowData[]) super.getRows();
  }

  @Override
  public AllTaskTableRowData rowAt(int index) {
    return (AllTaskTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; its only role is to give this page its own row class.
   */
  public static class AllTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
