/*
 * Typed page data for a company table reached from a product. createRow and getRowType name the
 * nested row class, so the casts in the other overrides match the rows the base class creates.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ProductCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProductCompanyTableRowData addRow() {
    return (ProductCompanyTableRowData) super.addRow();
  }

  @Override
  public ProductCompanyTableRowData addRow(int rowState) {
    return (ProductCompanyTableRowData) super.addRow(rowState);
  }

  /**
   * Factory the base class uses for every new row, which is what makes the narrowing casts in this
   * class hold.
   */
  @Override
  public ProductCompanyTableRowData createRow() {
    return new ProductCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProductCompanyTableRowData.class;
  }

  @Override
  public ProductCompanyTableRowData[] getRows() {
    return (ProductCompanyTableRowData[]) super.getRows();
  }

  @Override
  public ProductCompanyTableRowData rowAt(int index) {
    return (ProductCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns, so a row holds only the fields of the abstract company row.
   */
  public static class ProductCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
