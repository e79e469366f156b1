/*
 * Concrete page data for the users of a company. It supplies CompanyUserTableRowData, which adds
 * no columns to the shared ones, and narrows every row method to that class.
 */
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyUserTableRowData addRow() {
    return (CompanyUserTableRowData) super.addRow();
  }

  @Override
  public CompanyUserTableRowData addRow(int rowState) {
    return (CompanyUserTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyUserTableRowData createRow() {
    return new CompanyUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Must match createRow, or the narrowing casts in getRows and rowAt throw ClassCastException.
    return CompanyUserTableRowData.class;
  }

  @Override
  public CompanyUserTableRowData[] getRows() {
    return (CompanyUserTableRowData[]) super.getRows();
  }

  @Override
  public CompanyUserTableRowData rowAt(int index) {
    return (CompanyUserTableRowData) super.rowAt(index);
  }

  public static class CompanyUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
