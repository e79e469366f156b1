/*
 * Concrete task page data for action user tasks: its row class ActionUserTaskTableRowData adds
 * nothing to the shared task columns, createRow and getRowType both return it, and each accessor
 * override casts the inherited result to it.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionUserTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionUserTaskTableRowData addRow() {
    return (ActionUserTaskTableRowData) super.addRow();
  }

  @Override
  public ActionUserTaskTableRowData addRow(int rowState) {
    return (ActionUserTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionUserTaskTableRowData createRow() {
    return new ActionUserTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the same class createRow builds, or the row and array casts in this class fail at
    // runtime.
    return ActionUserTaskTableRowData.class;
  }

  @Override
  public ActionUserTaskTableRowData[] getRows() {
    return (ActionUserTaskTableRowData[]) super.getRows();
  }

  @Override
  public ActionUserTaskTableRowData rowAt(int index) {
    return (ActionUserTaskTableRowData) super.rowAt(index);
  }

  public static class ActionUserTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
