/*
 * Table data for choosing an action. Its row adds no fields to the action table row, and the
 * overrides only narrow the returned row type so callers avoid casts.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionChooseTablePageData extends AbstractActionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionChooseTableRowData addRow() {
    return (ActionChooseTableRowData) super.addRow();
  }

  @Override
  public ActionChooseTableRowData addRow(int rowState) {
    return (ActionChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionChooseTableRowData createRow() {
    return new ActionChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionChooseTableRowData.class;
  }

  @Override
  public ActionChooseTableRowData[] getRows() {
    // The array cast depends on getRowType and createRow both naming ActionChooseTableRowData.
    return (ActionChooseTableRowData[]) super.getRows();
  }

  @Override
  public ActionChooseTableRowData rowAt(int index) {
    return (ActionChooseTableRowData) super.rowAt(index);
  }

  public static class ActionChooseTableRowData extends AbstractActionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
