package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class SubProductReportTablePageData extends AbstractTablePageData {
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

  public static class SubProductReportTableRowData extends AbstractTableRowData {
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
