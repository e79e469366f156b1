/*
 * Concrete communication page data for rows of type CommercialCommunicationTableRowData, an empty
 * subclass of the shared abstract row; the overrides only sharpen return types.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CommercialCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommercialCommunicationTableRowData addRow() {
    return (CommercialCommunicationTableRowData) super.addRow();
  }

  @Override
  public CommercialCommunicationTableRowData addRow(int rowState) {
    return (CommercialCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public CommercialCommunicationTableRowData createRow() {
    // addRow gets its rows from this method, which keeps its casts valid.
    return new CommercialCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Has to agree with createRow, as getRows casts the array it returns to
    // CommercialCommunicationTableRowData[].
    return CommercialCommunicationTableRowData.class;
  }

  @Override
  public CommercialCommunicationTableRowData[] getRows() {
    return (CommercialCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public CommercialCommunicationTableRowData rowAt(int index) {
    return (CommercialCommunicationTableRowData) super.rowAt(index);
  }

  public static class CommercialCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
