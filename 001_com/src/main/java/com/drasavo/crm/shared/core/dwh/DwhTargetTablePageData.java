package com.drasavo.crm.shared.core.dwh;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DwhTargetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DwhTargetTableRowData addRow() {
    return (DwhTargetTableRowData) super.addRow();
  }

  @Override
  public DwhTargetTableRowData addRow(int rowState) {
    return (DwhTargetTableRowData) super.addRow(rowState);
  }

  @Override
  public DwhTargetTableRowData createRow() {
    return new DwhTargetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DwhTargetTableRowData.class;
  }

  @Override
  public DwhTargetTableRowData[] getRows() {
    return (DwhTargetTableRowData[]) super.getRows();
  }

  @Override
  public DwhTargetTableRowData rowAt(int index) {
    return (DwhTargetTableRowData) super.rowAt(index);
  }

  public static class DwhTargetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
