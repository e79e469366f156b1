/*
 * Concrete page data for the users of a partition. It supplies PartitionUserTableRowData, which
 * adds nothing to the shared user columns, and narrows every row method to that class.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PartitionUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PartitionUserTableRowData addRow() {
    return (PartitionUserTableRowData) super.addRow();
  }

  @Override
  public PartitionUserTableRowData addRow(int rowState) {
    return (PartitionUserTableRowData) super.addRow(rowState);
  }

  @Override
  public PartitionUserTableRowData createRow() {
    return new PartitionUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must name the class that createRow returns; otherwise the casts in getRows and rowAt throw
    // ClassCastException.
    return PartitionUserTableRowData.class;
  }

  @Override
  public PartitionUserTableRowData[] getRows() {
    return (PartitionUserTableRowData[]) super.getRows();
  }

  @Override
  public PartitionUserTableRowData rowAt(int index) {
    return (PartitionUserTableRowData) super.rowAt(index);
  }

  public static class PartitionUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
