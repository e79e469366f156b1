/*
 * Table page data for the root interfaces log page. All columns come from the shared log row data
 * of the abstract parent; this class only narrows the row type. createRow and getRowType both name
 * the nested row class. The narrowing casts in addRow, getRows and rowAt hold only while they do.
 */
package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class InterfacesLogRootTablePageData extends AbstractInterfacesLogTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InterfacesLogRootTableRowData addRow() {
    return (InterfacesLogRootTableRowData) super.addRow();
  }

  @Override
  public InterfacesLogRootTableRowData addRow(int rowState) {
    return (InterfacesLogRootTableRowData) super.addRow(rowState);
  }

  @Override
  public InterfacesLogRootTableRowData createRow() {
    return new InterfacesLogRootTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InterfacesLogRootTableRowData.class;
  }

  @Override
  public InterfacesLogRootTableRowData[] getRows() {
    return (InterfacesLogRootTableRowData[]) super.getRows();
  }

  @Override
  public InterfacesLogRootTableRowData rowAt(int index) {
    return (InterfacesLogRootTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; every field comes from AbstractInterfacesLogTableRowData.
   */
  public static class InterfacesLogRootTableRowData extends AbstractInterfacesLogTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
