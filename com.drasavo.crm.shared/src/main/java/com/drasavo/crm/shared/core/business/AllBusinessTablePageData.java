/*
 * Page data for the table of all businesses: each inherited row method is cast to
 * AllBusinessTableRowData, which createRow builds and getRowType reports. If those overrides named
 * another class, the casts would fail.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllBusinessTableRowData addRow() {
    return (AllBusinessTableRowData) super.addRow();
  }

  @Override
  public AllBusinessTableRowData addRow(int rowState) {
    return (AllBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public AllBusinessTableRowData createRow() {
    return new AllBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllBusinessTableRowData.class;
  }

  @Override
  public AllBusinessTableRowData[] getRows() {
    return (AllBusinessTableRowData[]) super.getRows();
  }

  @Override
  public AllBusinessTableRowData rowAt(int index) {
    return (AllBusinessTableRowData) super.rowAt(index);
  }

  /**
   * Adds nothing to AbstractBusinessTableRowData.
   */
  public static class AllBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
