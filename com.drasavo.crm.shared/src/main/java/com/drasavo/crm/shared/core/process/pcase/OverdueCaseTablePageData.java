/*
 * Typed table page data for overdue cases. Each row is an OverdueCaseTableRowData made by
 * createRow, and the overrides cast the inherited results to that class.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OverdueCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OverdueCaseTableRowData addRow() {
    // If rows were ever built as another type, this cast would fail with a ClassCastException.
    return (OverdueCaseTableRowData) super.addRow();
  }

  @Override
  public OverdueCaseTableRowData addRow(int rowState) {
    return (OverdueCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public OverdueCaseTableRowData createRow() {
    return new OverdueCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OverdueCaseTableRowData.class;
  }

  @Override
  public OverdueCaseTableRowData[] getRows() {
    // An array cast checks the runtime array type, so the base must return an
    // OverdueCaseTableRowData array.
    return (OverdueCaseTableRowData[]) super.getRows();
  }

  @Override
  public OverdueCaseTableRowData rowAt(int index) {
    return (OverdueCaseTableRowData) super.rowAt(index);
  }

  public static class OverdueCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
