/*
 * Table page data for error emails, built on AbstractEmailTablePageData. Its row class adds
 * nothing to AbstractEmailTableRowData, and the overrides only narrow the return types.
 */
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ErrorEmailTablePageData extends AbstractEmailTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * These casts hold only while createRow returns ErrorEmailTableRowData and getRowType names the
   * same class.
   */
  @Override
  public ErrorEmailTableRowData addRow() {
    return (ErrorEmailTableRowData) super.addRow();
  }

  @Override
  public ErrorEmailTableRowData addRow(int rowState) {
    return (ErrorEmailTableRowData) super.addRow(rowState);
  }

  @Override
  public ErrorEmailTableRowData createRow() {
    return new ErrorEmailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ErrorEmailTableRowData.class;
  }

  @Override
  public ErrorEmailTableRowData[] getRows() {
    return (ErrorEmailTableRowData[]) super.getRows();
  }

  @Override
  public ErrorEmailTableRowData rowAt(int index) {
    return (ErrorEmailTableRowData) super.rowAt(index);
  }

  public static class ErrorEmailTableRowData extends AbstractEmailTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
