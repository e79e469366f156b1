/*
 * Typed page data for product business tables. Its row class adds no fields, so rows carry only
 * what AbstractBusinessTableRowData defines, and the overrides only narrow return types.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ProductBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProductBusinessTableRowData addRow() {
    return (ProductBusinessTableRowData) super.addRow();
  }

  @Override
  public ProductBusinessTableRowData addRow(int rowState) {
    return (ProductBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public ProductBusinessTableRowData createRow() {
    return new ProductBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // Keep this in step with createRow. A mismatch would make the array cast in getRows fail at
    // run time with ClassCastException.
    return ProductBusinessTableRowData.class;
  }

  @Override
  public ProductBusinessTableRowData[] getRows() {
    return (ProductBusinessTableRowData[]) super.getRows();
  }

  @Override
  public ProductBusinessTableRowData rowAt(int index) {
    return (ProductBusinessTableRowData) super.rowAt(index);
  }

  public static class ProductBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
