/*
 * Concrete product report table data that supplies the createRow and getRowType the abstract base
 * leaves open, both naming ProductReportTableRowData. It casts the inherited accessors to that
 * type, and its rows add no fields to the base row.
 */
package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ProductReportTablePageData extends AbstractProductReportTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProductReportTableRowData addRow() {
    return (ProductReportTableRowData) super.addRow();
  }

  @Override
  public ProductReportTableRowData addRow(int rowState) {
    return (ProductReportTableRowData) super.addRow(rowState);
  }

  /**
   * This must stay in step with getRowType below, because the casts in addRow and getRows expect
   * rows of this class.
   */
  @Override
  public ProductReportTableRowData createRow() {
    return new ProductReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProductReportTableRowData.class;
  }

  @Override
  public ProductReportTableRowData[] getRows() {
    return (ProductReportTableRowData[]) super.getRows();
  }

  @Override
  public ProductReportTableRowData rowAt(int index) {
    return (ProductReportTableRowData) super.rowAt(index);
  }

  public static class ProductReportTableRowData extends AbstractProductReportTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
