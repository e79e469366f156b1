/*
 * Concrete task page data for action tasks: createRow and getRowType both name
 * ActionTaskTableRowData, which adds no columns to the shared task row, and the other overrides
 * narrow the inherited accessors to it by casting.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionTaskTableRowData addRow() {
    return (ActionTaskTableRowData) super.addRow();
  }

  @Override
  public ActionTaskTableRowData addRow(int rowState) {
    return (ActionTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionTaskTableRowData createRow() {
    // Keep this in step with getRowType; the narrowing casts assume every row is an
    // ActionTaskTableRowData.
    return new ActionTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionTaskTableRowData.class;
  }

  @Override
  public ActionTaskTableRowData[] getRows() {
    return (ActionTaskTableRowData[]) super.getRows();
  }

  @Override
  public ActionTaskTableRowData rowAt(int index) {
    return (ActionTaskTableRowData) super.rowAt(index);
  }

  public static class ActionTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
