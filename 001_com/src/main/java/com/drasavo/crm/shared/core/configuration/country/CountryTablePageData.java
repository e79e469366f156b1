package com.drasavo.crm.shared.core.configuration.country;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Country table page.
 */
public class CountryTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CountryTableRowData addRow() {
    return (CountryTableRowData) super.addRow();
  }

  @Override
  public CountryTableRowData addRow(int rowState) {
    return (CountryTableRowData) super.addRow(rowState);
  }

  @Override
  public CountryTableRowData createRow() {
    return new CountryTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CountryTableRowData.class;
  }

  @Override
  public CountryTableRowData[] getRows() {
    return (CountryTableRowData[]) super.getRows();
  }

  @Override
  public CountryTableRowData rowAt(int index) {
    return (CountryTableRowData) super.rowAt(index);
  }

  public static class CountryTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
