package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllMaterialTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllMaterialTableRowData addRow() {
    return (AllMaterialTableRowData) super.addRow();
  }

  @Override
  public AllMaterialTableRowData addRow(int rowState) {
    return (AllMaterialTableRowData) super.addRow(rowState);
  }

  @Override
  public AllMaterialTableRowData createRow() {
    return new AllMaterialTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllMaterialTableRowData.class;
  }

  @Override
  public AllMaterialTableRowData[] getRows() {
    return (AllMaterialTableRowData[]) super.getRows();
  }

  @Override
  public AllMaterialTableRowData rowAt(int index) {
    return (AllMaterialTableRowData) super.rowAt(index);
  }

  public static class AllMaterialTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
