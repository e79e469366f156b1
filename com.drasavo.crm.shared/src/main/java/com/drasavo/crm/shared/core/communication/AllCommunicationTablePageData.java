/*
 * Concrete communication page data whose rows are AllCommunicationTableRowData, an empty subclass
 * of the shared abstract row.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllCommunicationTableRowData addRow() {
    return (AllCommunicationTableRowData) super.addRow();
  }

  @Override
  public AllCommunicationTableRowData addRow(int rowState) {
    return (AllCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public AllCommunicationTableRowData createRow() {
    // Fixes the row class, so the casts in both addRow methods hold.
    return new AllCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the same class as createRow, since getRows casts its array to it.
    return AllCommunicationTableRowData.class;
  }

  @Override
  public AllCommunicationTableRowData[] getRows() {
    return (AllCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public AllCommunicationTableRowData rowAt(int index) {
    return (AllCommunicationTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields; all columns come from AbstractCommunicationTableRowData.
   */
  public static class AllCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
