/*
 * Holds the rows of the interfaces bad-data table in Scout page-data form. Each override narrows a
 * return type by casting the base result to InterfacesBadTableRowData. The casts hold because
 * createRow and getRowType name that class.
 */
package com.drasavo.crm.shared.core.interfaces;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class InterfacesBadTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InterfacesBadTableRowData addRow() {
    return (InterfacesBadTableRowData) super.addRow();
  }

  @Override
  public InterfacesBadTableRowData addRow(int rowState) {
    return (InterfacesBadTableRowData) super.addRow(rowState);
  }

  @Override
  public InterfacesBadTableRowData createRow() {
    return new InterfacesBadTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InterfacesBadTableRowData.class;
  }

  @Override
  public InterfacesBadTableRowData[] getRows() {
    return (InterfacesBadTableRowData[]) super.getRows();
  }

  @Override
  public InterfacesBadTableRowData rowAt(int index) {
    return (InterfacesBadTableRowData) super.rowAt(index);
  }

  /**
   * Declares no properties of its own, so every value a row carries must come through what
   * AbstractTableRowData provides.
   */
  public static class InterfacesBadTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
