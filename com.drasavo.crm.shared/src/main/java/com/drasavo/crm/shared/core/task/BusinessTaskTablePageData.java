/*
 * Typed row container for the business task table page. Each override narrows an inherited row
 * method to BusinessTaskTableRowData, and createRow and getRowType name that class so the
 * narrowing casts hold.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessTaskTableRowData addRow() {
    // This cast depends on the inherited addRow creating its row via createRow, overridden below.
    return (BusinessTaskTableRowData) super.addRow();
  }

  @Override
  public BusinessTaskTableRowData addRow(int rowState) {
    return (BusinessTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessTaskTableRowData createRow() {
    return new BusinessTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessTaskTableRowData.class;
  }

  @Override
  public BusinessTaskTableRowData[] getRows() {
    // Works only because getRowType returns the same class that createRow instantiates.
    return (BusinessTaskTableRowData[]) super.getRows();
  }

  @Override
  public BusinessTaskTableRowData rowAt(int index) {
    // Casts the row at the given index; every row is a BusinessTaskTableRowData when rows come
    // from createRow.
    return (BusinessTaskTableRowData) super.rowAt(index);
  }

  public static class BusinessTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
