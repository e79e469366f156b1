/*
 * Page data for the all-emails list: it re-narrows each override of AbstractEmailTablePageData to
 * AllEmailTableRowData, and createRow plus getRowType switch new rows and the getRows array to
 * that class, which every cast here needs.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllEmailTablePageData extends AbstractEmailTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllEmailTableRowData addRow() {
    return (AllEmailTableRowData) super.addRow();
  }

  @Override
  public AllEmailTableRowData addRow(int rowState) {
    return (AllEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public AllEmailTableRowData createRow() {
    return new AllEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllEmailTableRowData.class;
  }

  @Override
  public AllEmailTableRowData[] getRows() {
    return (AllEmailTableRowData[]) super.getRows();
  }

  @Override
  public AllEmailTableRowData rowAt(int index) {
    return (AllEmailTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields beyond AbstractEmailTableRowData; only its type differs.
   */
  public static class AllEmailTableRowData extends AbstractEmailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
