/*
 * Typed row container for the company task table page. createRow and getRowType both name
 * CompanyTaskTableRowData, and the other overrides cast inherited results to that class so callers
 * avoid their own casts.
 */
package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyTaskTablePageData extends AbstractTaskTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyTaskTableRowData addRow() {
    // The cast holds as long as the inherited addRow obtains its row from createRow.
    return (CompanyTaskTableRowData) super.addRow();
  }

  @Override
  public CompanyTaskTableRowData addRow(int rowState) {
    return (CompanyTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyTaskTableRowData createRow() {
    return new CompanyTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyTaskTableRowData.class;
  }

  @Override
  public CompanyTaskTableRowData[] getRows() {
    // Relies on the inherited getRows building an array of the class returned by getRowType.
    return (CompanyTaskTableRowData[]) super.getRows();
  }

  @Override
  public CompanyTaskTableRowData rowAt(int index) {
    // Casting succeeds for any row that was added through createRow or addRow.
    return (CompanyTaskTableRowData) super.rowAt(index);
  }

  public static class CompanyTaskTableRowData extends AbstractTaskTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
