/*
 * Case table page data for the all-cases view: it supplies AllCaseTableRowData as both the created
 * row and the row type and narrows the inherited accessors to that class.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllCaseTableRowData addRow() {
    return (AllCaseTableRowData) super.addRow();
  }

  @Override
  public AllCaseTableRowData addRow(int rowState) {
    return (AllCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public AllCaseTableRowData createRow() {
    // Returns a new empty row on every call.
    return new AllCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllCaseTableRowData.class;
  }

  @Override
  public AllCaseTableRowData[] getRows() {
    return (AllCaseTableRowData[]) super.getRows();
  }

  @Override
  public AllCaseTableRowData rowAt(int index) {
    return (AllCaseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns, so rows carry exactly the fields of AbstractCaseTableRowData.
   */
  public static class AllCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
