/*
 * Concrete communication page data whose rows are ActionCommunicationTableRowData; the row class
 * adds no fields to AbstractCommunicationTableRowData.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionCommunicationTableRowData addRow() {
    return (ActionCommunicationTableRowData) super.addRow();
  }

  @Override
  public ActionCommunicationTableRowData addRow(int rowState) {
    return (ActionCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionCommunicationTableRowData createRow() {
    // New rows come from here, so the casts in addRow succeed; a different row class here would
    // make them throw ClassCastException.
    return new ActionCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Names the element type, which getRows needs for its array cast to this row type.
    return ActionCommunicationTableRowData.class;
  }

  @Override
  public ActionCommunicationTableRowData[] getRows() {
    return (ActionCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public ActionCommunicationTableRowData rowAt(int index) {
    return (ActionCommunicationTableRowData) super.rowAt(index);
  }

  public static class ActionCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
