/*
 * Table page data for the interfaces log page, with the same structure as the root variant.
 * createRow and getRowType both name the nested row class. The casts in addRow, getRows and rowAt
 * depend on that.
 */
package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class InterfacesLogTablePageData extends AbstractInterfacesLogTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InterfacesLogTableRowData addRow() {
    return (InterfacesLogTableRowData) super.addRow();
  }

  @Override
  public InterfacesLogTableRowData addRow(int rowState) {
    return (InterfacesLogTableRowData) super.addRow(rowState);
  }

  @Override
  public InterfacesLogTableRowData createRow() {
    return new InterfacesLogTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InterfacesLogTableRowData.class;
  }

  @Override
  public InterfacesLogTableRowData[] getRows() {
    return (InterfacesLogTableRowData[]) super.getRows();
  }

  @Override
  public InterfacesLogTableRowData rowAt(int index) {
    return (InterfacesLogTableRowData) super.rowAt(index);
  }

  /**
   * Declares no columns of its own; all come from the abstract log row data.
   */
  public static class InterfacesLogTableRowData extends AbstractInterfacesLogTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
