package com.drasavo.crm.shared.core.company.installedbase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class InstalledBaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public InstalledBaseTableRowData addRow() {
    return (InstalledBaseTableRowData) super.addRow();
  }

  @Override
  public InstalledBaseTableRowData addRow(int rowState) {
    return (InstalledBaseTableRowData) super.addRow(rowState);
  }

  @Override
  public InstalledBaseTableRowData createRow() {
    return new InstalledBaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return InstalledBaseTableRowData.class;
  }

  @Override
  public InstalledBaseTableRowData[] getRows() {
    return (InstalledBaseTableRowData[]) super.getRows();
  }

  @Override
  public InstalledBaseTableRowData rowAt(int index) {
    return (InstalledBaseTableRowData) super.rowAt(index);
  }

  public static class InstalledBaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
