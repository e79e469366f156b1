/*
 * Second concrete product report table data, built the same way as the product report one but with
 * its own row class, SubProductReportTableRowData, which adds no fields. Its createRow and
 * getRowType fill the slots the abstract base leaves open.
 */
package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class SubProductReportTablePageData extends AbstractProductReportTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SubProductReportTableRowData addRow() {
    return (SubProductReportTableRowData) super.addRow();
  }

  @Override
  public SubProductReportTableRowData addRow(int rowState) {
    return (SubProductReportTableRowData) super.addRow(rowState);
  }

  @Override
  public SubProductReportTableRowData createRow() {
    return new SubProductReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SubProductReportTableRowData.class;
  }

  @Override
  public SubProductReportTableRowData[] getRows() {
    return (SubProductReportTableRowData[]) super.getRows();
  }

  @Override
  public SubProductReportTableRowData rowAt(int index) {
    return (SubProductReportTableRowData) super.rowAt(index);
  }

  /**
   * A separate class lets these rows be told apart by type from product report rows, even though
   * both carry the same fields.
   */
  public static class SubProductReportTableRowData extends AbstractProductReportTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
