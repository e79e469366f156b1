/*
 * Concrete communication page data whose rows, BusinessCommunicationTableRowData, keep the shared
 * columns unchanged, including the business text column.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessCommunicationTableRowData addRow() {
    return (BusinessCommunicationTableRowData) super.addRow();
  }

  @Override
  public BusinessCommunicationTableRowData addRow(int rowState) {
    return (BusinessCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessCommunicationTableRowData createRow() {
    // Builds each row that addRow adds, so the casts in both addRow methods succeed.
    return new BusinessCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Kept equal to the class createRow builds, because getRows casts its array to that type.
    return BusinessCommunicationTableRowData.class;
  }

  @Override
  public BusinessCommunicationTableRowData[] getRows() {
    return (BusinessCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public BusinessCommunicationTableRowData rowAt(int index) {
    return (BusinessCommunicationTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns of its own.
   */
  public static class BusinessCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
