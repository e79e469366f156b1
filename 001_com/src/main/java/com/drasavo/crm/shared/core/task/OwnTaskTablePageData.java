package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class OwnTaskTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnTaskTableRowData addRow() {
    return (OwnTaskTableRowData) super.addRow();
  }

  @Override
  public OwnTaskTableRowData addRow(int rowState) {
    return (OwnTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnTaskTableRowData createRow() {
    return new OwnTaskTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnTaskTableRowData.class;
  }

  @Override
  public OwnTaskTableRowData[] getRows() {
    return (OwnTaskTableRowData[]) super.getRows();
  }

  @Override
  public OwnTaskTableRowData rowAt(int index) {
    return (OwnTaskTableRowData) super.rowAt(index);
  }

  public static class OwnTaskTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
