/*
 * Concrete communication page data whose rows, CommunicationChooseTableRowData, are an empty
 * subclass of AbstractCommunicationTableRowData.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CommunicationChooseTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommunicationChooseTableRowData addRow() {
    return (CommunicationChooseTableRowData) super.addRow();
  }

  @Override
  public CommunicationChooseTableRowData addRow(int rowState) {
    return (CommunicationChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public CommunicationChooseTableRowData createRow() {
    // Supplies each row that addRow creates, so the downcasts in both addRow methods succeed.
    return new CommunicationChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must return the same class as createRow, since getRows casts the whole array to it.
    return CommunicationChooseTableRowData.class;
  }

  @Override
  public CommunicationChooseTableRowData[] getRows() {
    return (CommunicationChooseTableRowData[]) super.getRows();
  }

  @Override
  public CommunicationChooseTableRowData rowAt(int index) {
    return (CommunicationChooseTableRowData) super.rowAt(index);
  }

  /**
   * Qualified by its outer class, yet it is the same row base the other communication pages use.
   */
  public static class CommunicationChooseTableRowData extends AbstractCommunicationTablePageData.AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
