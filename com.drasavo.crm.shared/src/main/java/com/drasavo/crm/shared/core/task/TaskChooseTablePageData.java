/*
 * Typed row container for the task choose table page. createRow and getRowType name
 * TaskChooseTableRowData, and the other overrides cast inherited results to it.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TaskChooseTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TaskChooseTableRowData addRow() {
    // The cast holds as long as the inherited addRow builds its row via createRow.
    return (TaskChooseTableRowData) super.addRow();
  }

  @Override
  public TaskChooseTableRowData addRow(int rowState) {
    return (TaskChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public TaskChooseTableRowData createRow() {
    return new TaskChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TaskChooseTableRowData.class;
  }

  @Override
  public TaskChooseTableRowData[] getRows() {
    // Relies on the inherited getRows creating an array of the getRowType class.
    return (TaskChooseTableRowData[]) super.getRows();
  }

  @Override
  public TaskChooseTableRowData rowAt(int index) {
    return (TaskChooseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields of its own beyond the inherited task row data.
   */
  public static class TaskChooseTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
