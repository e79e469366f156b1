/*
 * Abstract base for product report table data. It narrows the inherited row accessors to
 * AbstractProductReportTableRowData but leaves createRow and getRowType to subclasses, which must
 * supply a concrete row subclass. Each row holds a product Uid, a parent Uid and a product text.
 */
package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractProductReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractProductReportTableRowData addRow() {
    return (AbstractProductReportTableRowData) super.addRow();
  }

  @Override
  public AbstractProductReportTableRowData addRow(int rowState) {
    return (AbstractProductReportTableRowData) super.addRow(rowState);
  }

  /**
   * This array cast only holds while the subclass's getRowType returns a subclass of
   * AbstractProductReportTableRowData.
   */
  @Override
  public AbstractProductReportTableRowData[] getRows() {
    return (AbstractProductReportTableRowData[]) super.getRows();
  }

  @Override
  public AbstractProductReportTableRowData rowAt(int index) {
    return (AbstractProductReportTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractProductReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_productUid;

    public Uid getProductUid() {
      return m_productUid;
    }

    public void setProductUid(Uid productUid) {
      m_productUid = productUid;
    }
    /**
     * parentUid is held independently of productUid. Nothing here checks that it refers to another
     * row's product.
     */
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
