/*
 * Table page data for company case lists. Every override narrows the base page data to
 * CompanyCaseTableRowData, so callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyCaseTableRowData addRow() {
    // The cast relies on the base class creating rows through createRow, which returns the
    // narrowed row type.
    return (CompanyCaseTableRowData) super.addRow();
  }

  @Override
  public CompanyCaseTableRowData addRow(int rowState) {
    return (CompanyCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyCaseTableRowData createRow() {
    return new CompanyCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyCaseTableRowData.class;
  }

  @Override
  public CompanyCaseTableRowData[] getRows() {
    // The array cast needs the base class to build its array from getRowType.
    return (CompanyCaseTableRowData[]) super.getRows();
  }

  @Override
  public CompanyCaseTableRowData rowAt(int index) {
    return (CompanyCaseTableRowData) super.rowAt(index);
  }

  public static class CompanyCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
