/*
 * Table page data whose rows hold one Uid column, commercial. Row methods are narrowed to
 * PromotionalItemTableRowData by casting, which holds because createRow and getRowType name that
 * class.
 */
package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class PromotionalItemTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PromotionalItemTableRowData addRow() {
    // The cast depends on the row coming from createRow; if createRow and getRowType are changed
    // out of step, these casts fail with ClassCastException.
    return (PromotionalItemTableRowData) super.addRow();
  }

  @Override
  public PromotionalItemTableRowData addRow(int rowState) {
    return (PromotionalItemTableRowData) super.addRow(rowState);
  }

  @Override
  public PromotionalItemTableRowData createRow() {
    return new PromotionalItemTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PromotionalItemTableRowData.class;
  }

  @Override
  public PromotionalItemTableRowData[] getRows() {
    return (PromotionalItemTableRowData[]) super.getRows();
  }

  @Override
  public PromotionalItemTableRowData rowAt(int index) {
    return (PromotionalItemTableRowData) super.rowAt(index);
  }

  public static class PromotionalItemTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Holds a Uid reference, so it is null until set.
     */
    private Uid m_commercial;

    public Uid getCommercial() {
      return m_commercial;
    }

    public void setCommercial(Uid commercial) {
      m_commercial = commercial;
    }
  }
}
