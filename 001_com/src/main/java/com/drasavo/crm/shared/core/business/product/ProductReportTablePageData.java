package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProductReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProductReportTableRowData addRow() {
    return (ProductReportTableRowData) super.addRow();
  }

  @Override
  public ProductReportTableRowData addRow(int rowState) {
    return (ProductReportTableRowData) super.addRow(rowState);
  }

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

  public static class ProductReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_productUid;

    public Uid getProductUid() {
      return m_productUid;
    }

    public void setProductUid(Uid productUid) {
      m_productUid = productUid;
    }
    private Uid m_parentUid;

    public Uid getParentUid() {
      return m_parentUid;
    }

    public void setParentUid(Uid parentUid) {
      m_parentUid = parentUid;
    }
    private String m_product;

    public String getProduct() {
      return m_product;
    }

    public void setProduct(String product) {
      m_product = product;
    }
  }
}
