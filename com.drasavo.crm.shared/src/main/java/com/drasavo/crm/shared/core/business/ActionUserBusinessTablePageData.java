/*
 * Page data for the action user business table. The overrides narrow inherited results to
 * ActionUserBusinessTableRowData by casting, and createRow and getRowType name that class. A
 * mismatch between the class those two name and the casts would cause ClassCastException in the
 * getters.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionUserBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionUserBusinessTableRowData addRow() {
    return (ActionUserBusinessTableRowData) super.addRow();
  }

  @Override
  public ActionUserBusinessTableRowData addRow(int rowState) {
    return (ActionUserBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionUserBusinessTableRowData createRow() {
    return new ActionUserBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionUserBusinessTableRowData.class;
  }

  @Override
  public ActionUserBusinessTableRowData[] getRows() {
    return (ActionUserBusinessTableRowData[]) super.getRows();
  }

  @Override
  public ActionUserBusinessTableRowData rowAt(int index) {
    return (ActionUserBusinessTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields, so its columns are exactly those of AbstractBusinessTableRowData.
   */
  public static class ActionUserBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
