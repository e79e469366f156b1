package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PromotionalItemTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PromotionalItemTableRowData addRow() {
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
  }
}
