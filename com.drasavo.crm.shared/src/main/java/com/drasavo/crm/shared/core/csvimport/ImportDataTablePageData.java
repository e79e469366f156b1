/*
 * Table page data for import data rows. The overrides narrow the base row methods to
 * ImportDataTableRowData by casting, and createRow and getRowType tell the base which row class to
 * build.
 */
package com.drasavo.crm.shared.core.csvimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ImportDataTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ImportDataTableRowData addRow() {
    // These casts rely on createRow and getRowType both naming ImportDataTableRowData.
    return (ImportDataTableRowData) super.addRow();
  }

  @Override
  public ImportDataTableRowData addRow(int rowState) {
    return (ImportDataTableRowData) super.addRow(rowState);
  }

  @Override
  public ImportDataTableRowData createRow() {
    return new ImportDataTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ImportDataTableRowData.class;
  }

  @Override
  public ImportDataTableRowData[] getRows() {
    return (ImportDataTableRowData[]) super.getRows();
  }

  @Override
  public ImportDataTableRowData rowAt(int index) {
    return (ImportDataTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields, so each row carries only what AbstractTableRowData supplies.
   */
  public static class ImportDataTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
