/*
 * Case table page data for the action-user view: it supplies ActionUserCaseTableRowData as both
 * the created row and the row type and narrows the inherited accessors to that class.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionUserCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionUserCaseTableRowData addRow() {
    return (ActionUserCaseTableRowData) super.addRow();
  }

  @Override
  public ActionUserCaseTableRowData addRow(int rowState) {
    return (ActionUserCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionUserCaseTableRowData createRow() {
    // Returns a new empty row on every call.
    return new ActionUserCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionUserCaseTableRowData.class;
  }

  @Override
  public ActionUserCaseTableRowData[] getRows() {
    return (ActionUserCaseTableRowData[]) super.getRows();
  }

  @Override
  public ActionUserCaseTableRowData rowAt(int index) {
    return (ActionUserCaseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns, so rows carry exactly the fields of AbstractCaseTableRowData.
   */
  public static class ActionUserCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
