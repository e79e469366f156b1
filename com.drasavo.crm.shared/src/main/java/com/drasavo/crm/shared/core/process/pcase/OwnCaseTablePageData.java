/*
 * Typed table page data for a user's own cases. createRow and getRowType both fix
 * OwnCaseTableRowData as the row class, which lets addRow, getRows and rowAt return that class by
 * cast.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnCaseTableRowData addRow() {
    // The cast relies on rows being created through createRow, which returns OwnCaseTableRowData.
    return (OwnCaseTableRowData) super.addRow();
  }

  @Override
  public OwnCaseTableRowData addRow(int rowState) {
    return (OwnCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnCaseTableRowData createRow() {
    return new OwnCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnCaseTableRowData.class;
  }

  @Override
  public OwnCaseTableRowData[] getRows() {
    return (OwnCaseTableRowData[]) super.getRows();
  }

  @Override
  public OwnCaseTableRowData rowAt(int index) {
    return (OwnCaseTableRowData) super.rowAt(index);
  }

  public static class OwnCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
