/*
 * Page data for the classification table, built directly on AbstractTablePageData rather than on
 * the ticket page base. Its overrides narrow return types to ClassificationTableRowData. Each row
 * holds a classification Uid and its schema Uid, a String in m_oldesTicket, three Long quantities
 * and a Long total.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ClassificationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ClassificationTableRowData addRow() {
    return (ClassificationTableRowData) super.addRow();
  }

  @Override
  public ClassificationTableRowData addRow(int rowState) {
    return (ClassificationTableRowData) super.addRow(rowState);
  }

  @Override
  public ClassificationTableRowData createRow() {
    return new ClassificationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ClassificationTableRowData.class;
  }

  @Override
  public ClassificationTableRowData[] getRows() {
    // This cast depends on the base class building its array from getRowType, which names
    // ClassificationTableRowData.
    return (ClassificationTableRowData[]) super.getRows();
  }

  @Override
  public ClassificationTableRowData rowAt(int index) {
    return (ClassificationTableRowData) super.rowAt(index);
  }

  /**
   * Every column is a reference type that starts null, so readers must handle rows where a column
   * was never set, for example by treating a null quantity as absent rather than zero.
   */
  public static class ClassificationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private Uid m_classification;

    public Uid getClassification() {
      return m_classification;
    }

    public void setClassification(Uid classification) {
      m_classification = classification;
    }
    private Uid m_classificationSchema;

    public Uid getClassificationSchema() {
      return m_classificationSchema;
    }

    public void setClassificationSchema(Uid classificationSchema) {
      m_classificationSchema = classificationSchema;
    }
    private String m_oldesTicket;

    public String getOldesTicket() {
      return m_oldesTicket;
    }

    public void setOldesTicket(String oldesTicket) {
      m_oldesTicket = oldesTicket;
    }
    /**
     * The three quantity columns are independent Longs; nothing in this class relates them to each
     * other.
     */
    private Long m_quantity;

    public Long getQuantity() {
      return m_quantity;
    }

    public void setQuantity(Long quantity) {
      m_quantity = quantity;
    }
    private Long m_quantity2;

    public Long getQuantity2() {
      return m_quantity2;
    }

    public void setQuantity2(Long quantity2) {
      m_quantity2 = quantity2;
    }
    private Long m_quantity3;

    public Long getQuantity3() {
      return m_quantity3;
    }

    public void setQuantity3(Long quantity3) {
      m_quantity3 = quantity3;
    }
    /**
     * Total is set on its own. Nothing here adds the quantities into it, so it matches them only
     * if the writer keeps them in step.
     */
    private Long m_total;

    public Long getTotal() {
      return m_total;
    }

    public void setTotal(Long total) {
      m_total = total;
    }
  }
}
