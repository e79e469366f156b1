/*
 * Typed page data for the product table. Unlike the business page data, it extends
 * AbstractTablePageData directly, and its row class declares no fields, so rows hold only what
 * AbstractTableRowData provides.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ProductTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProductTableRowData addRow() {
    return (ProductTableRowData) super.addRow();
  }

  @Override
  public ProductTableRowData addRow(int rowState) {
    return (ProductTableRowData) super.addRow(rowState);
  }

  @Override
  public ProductTableRowData createRow() {
    return new ProductTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProductTableRowData.class;
  }

  @Override
  public ProductTableRowData[] getRows() {
    // The cast works because getRowType names ProductTableRowData, and the base class uses that
    // type for the returned array.
    return (ProductTableRowData[]) super.getRows();
  }

  @Override
  public ProductTableRowData rowAt(int index) {
    return (ProductTableRowData) super.rowAt(index);
  }

  public static class ProductTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
