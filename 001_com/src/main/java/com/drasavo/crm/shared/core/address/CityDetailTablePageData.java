package com.drasavo.crm.shared.core.address;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CityDetailTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CityDetailTableRowData addRow() {
    return (CityDetailTableRowData) super.addRow();
  }

  @Override
  public CityDetailTableRowData addRow(int rowState) {
    return (CityDetailTableRowData) super.addRow(rowState);
  }

  @Override
  public CityDetailTableRowData createRow() {
    return new CityDetailTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CityDetailTableRowData.class;
  }

  @Override
  public CityDetailTableRowData[] getRows() {
    return (CityDetailTableRowData[]) super.getRows();
  }

  @Override
  public CityDetailTableRowData rowAt(int index) {
    return (CityDetailTableRowData) super.rowAt(index);
  }

  public static class CityDetailTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
