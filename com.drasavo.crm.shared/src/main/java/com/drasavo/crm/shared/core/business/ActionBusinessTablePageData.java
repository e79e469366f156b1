/*
 * Page data for the action business table: each override casts the inherited result to
 * ActionBusinessTableRowData, and createRow and getRowType name that same class. Those two
 * overrides must stay in step with the casts, or the getters throw ClassCastException.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionBusinessTableRowData addRow() {
    return (ActionBusinessTableRowData) super.addRow();
  }

  @Override
  public ActionBusinessTableRowData addRow(int rowState) {
    return (ActionBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionBusinessTableRowData createRow() {
    return new ActionBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionBusinessTableRowData.class;
  }

  @Override
  public ActionBusinessTableRowData[] getRows() {
    return (ActionBusinessTableRowData[]) super.getRows();
  }

  @Override
  public ActionBusinessTableRowData rowAt(int index) {
    return (ActionBusinessTableRowData) super.rowAt(index);
  }

  /**
   * Adds nothing to AbstractBusinessTableRowData.
   */
  public static class ActionBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
