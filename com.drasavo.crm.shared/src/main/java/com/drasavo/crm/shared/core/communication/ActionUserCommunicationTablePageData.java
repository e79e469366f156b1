/*
 * Concrete communication page data whose rows, ActionUserCommunicationTableRowData, carry exactly
 * the inherited columns and nothing more.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ActionUserCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionUserCommunicationTableRowData addRow() {
    return (ActionUserCommunicationTableRowData) super.addRow();
  }

  @Override
  public ActionUserCommunicationTableRowData addRow(int rowState) {
    return (ActionUserCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionUserCommunicationTableRowData createRow() {
    // Both addRow methods get their row from this factory, which is why their casts to
    // ActionUserCommunicationTableRowData hold.
    return new ActionUserCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must match createRow; getRows casts the whole array to this type, so another class here
    // breaks that cast.
    return ActionUserCommunicationTableRowData.class;
  }

  @Override
  public ActionUserCommunicationTableRowData[] getRows() {
    return (ActionUserCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public ActionUserCommunicationTableRowData rowAt(int index) {
    return (ActionUserCommunicationTableRowData) super.rowAt(index);
  }

  public static class ActionUserCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
