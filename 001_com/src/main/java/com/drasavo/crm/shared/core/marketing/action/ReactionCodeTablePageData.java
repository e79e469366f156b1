package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ReactionCodeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReactionCodeTableRowData addRow() {
    return (ReactionCodeTableRowData) super.addRow();
  }

  @Override
  public ReactionCodeTableRowData addRow(int rowState) {
    return (ReactionCodeTableRowData) super.addRow(rowState);
  }

  @Override
  public ReactionCodeTableRowData createRow() {
    return new ReactionCodeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReactionCodeTableRowData.class;
  }

  @Override
  public ReactionCodeTableRowData[] getRows() {
    return (ReactionCodeTableRowData[]) super.getRows();
  }

  @Override
  public ReactionCodeTableRowData rowAt(int index) {
    return (ReactionCodeTableRowData) super.rowAt(index);
  }

  public static class ReactionCodeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
