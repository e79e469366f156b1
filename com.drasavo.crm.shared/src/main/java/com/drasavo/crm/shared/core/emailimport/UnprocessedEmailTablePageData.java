/*
 * Typed table page data for the unprocessed email table. The overrides narrow the base-class
 * results to UnprocessedEmailTableRowData, and createRow and getRowType tell the base class which
 * row type to build.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class UnprocessedEmailTablePageData extends AbstractEmailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public UnprocessedEmailTableRowData addRow() {
    // The cast relies on every row being an UnprocessedEmailTableRowData, which createRow
    // supplies.
    return (UnprocessedEmailTableRowData) super.addRow();
  }

  @Override
  public UnprocessedEmailTableRowData addRow(int rowState) {
    return (UnprocessedEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public UnprocessedEmailTableRowData createRow() {
    return new UnprocessedEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return UnprocessedEmailTableRowData.class;
  }

  @Override
  public UnprocessedEmailTableRowData[] getRows() {
    return (UnprocessedEmailTableRowData[]) super.getRows();
  }

  @Override
  public UnprocessedEmailTableRowData rowAt(int index) {
    return (UnprocessedEmailTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns of its own; all row fields come from AbstractEmailTableRowData.
   */
  public static class UnprocessedEmailTableRowData extends AbstractEmailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
