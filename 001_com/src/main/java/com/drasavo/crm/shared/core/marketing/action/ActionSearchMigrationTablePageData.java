package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ActionSearchMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ActionSearchMigrationTableRowData addRow() {
    return (ActionSearchMigrationTableRowData) super.addRow();
  }

  @Override
  public ActionSearchMigrationTableRowData addRow(int rowState) {
    return (ActionSearchMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public ActionSearchMigrationTableRowData createRow() {
    return new ActionSearchMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ActionSearchMigrationTableRowData.class;
  }

  @Override
  public ActionSearchMigrationTableRowData[] getRows() {
    return (ActionSearchMigrationTableRowData[]) super.getRows();
  }

  @Override
  public ActionSearchMigrationTableRowData rowAt(int index) {
    return (ActionSearchMigrationTableRowData) super.rowAt(index);
  }

  public static class ActionSearchMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
