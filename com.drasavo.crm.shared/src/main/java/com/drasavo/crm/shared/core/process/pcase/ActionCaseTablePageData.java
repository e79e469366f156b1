/*
 * Case table page data for the action view: it supplies ActionCaseTableRowData as both the created
 * row and the row type and narrows the inherited accessors to that class.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionCaseTableRowData addRow() {
    return (ActionCaseTableRowData) super.addRow();
  }

  @Override
  public ActionCaseTableRowData addRow(int rowState) {
    return (ActionCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionCaseTableRowData createRow() {
    // Returns a new empty row on every call.
    return new ActionCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionCaseTableRowData.class;
  }

  @Override
  public ActionCaseTableRowData[] getRows() {
    return (ActionCaseTableRowData[]) super.getRows();
  }

  @Override
  public ActionCaseTableRowData rowAt(int index) {
    return (ActionCaseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns, so rows carry exactly the fields of AbstractCaseTableRowData.
   */
  public static class ActionCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
