/*
 * Typed table page data for in-progress cases. createRow makes InProgressCaseTableRowData and
 * getRowType names that class, so the inherited row accessors are narrowed to it by casts.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class InProgressCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InProgressCaseTableRowData addRow() {
    // The cast holds only if the row added is an InProgressCaseTableRowData, the type that
    // createRow below returns.
    return (InProgressCaseTableRowData) super.addRow();
  }

  @Override
  public InProgressCaseTableRowData addRow(int rowState) {
    return (InProgressCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public InProgressCaseTableRowData createRow() {
    return new InProgressCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // The array cast in getRows holds only if the base builds its row array of this type.
    return InProgressCaseTableRowData.class;
  }

  @Override
  public InProgressCaseTableRowData[] getRows() {
    return (InProgressCaseTableRowData[]) super.getRows();
  }

  @Override
  public InProgressCaseTableRowData rowAt(int index) {
    return (InProgressCaseTableRowData) super.rowAt(index);
  }

  public static class InProgressCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
