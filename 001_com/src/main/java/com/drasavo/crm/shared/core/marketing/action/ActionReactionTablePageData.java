package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionReactionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionReactionTableRowData addRow() {
    return (ActionReactionTableRowData) super.addRow();
  }

  @Override
  public ActionReactionTableRowData addRow(int rowState) {
    return (ActionReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionReactionTableRowData createRow() {
    return new ActionReactionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionReactionTableRowData.class;
  }

  @Override
  public ActionReactionTableRowData[] getRows() {
    return (ActionReactionTableRowData[]) super.getRows();
  }

  @Override
  public ActionReactionTableRowData rowAt(int index) {
    return (ActionReactionTableRowData) super.rowAt(index);
  }

  public static class ActionReactionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
