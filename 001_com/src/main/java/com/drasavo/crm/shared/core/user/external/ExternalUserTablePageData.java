package com.drasavo.crm.shared.core.user.external;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ExternalUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ExternalUserTableRowData addRow() {
    return (ExternalUserTableRowData) super.addRow();
  }

  @Override
  public ExternalUserTableRowData addRow(int rowState) {
    return (ExternalUserTableRowData) super.addRow(rowState);
  }

  @Override
  public ExternalUserTableRowData createRow() {
    return new ExternalUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ExternalUserTableRowData.class;
  }

  @Override
  public ExternalUserTableRowData[] getRows() {
    return (ExternalUserTableRowData[]) super.getRows();
  }

  @Override
  public ExternalUserTableRowData rowAt(int index) {
    return (ExternalUserTableRowData) super.rowAt(index);
  }

  public static class ExternalUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
