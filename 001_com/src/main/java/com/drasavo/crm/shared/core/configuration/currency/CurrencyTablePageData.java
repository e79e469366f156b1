package com.drasavo.crm.shared.core.configuration.currency;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Rows of the Currency table page.
 */
public class CurrencyTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CurrencyTableRowData addRow() {
    return (CurrencyTableRowData) super.addRow();
  }

  @Override
  public CurrencyTableRowData addRow(int rowState) {
    return (CurrencyTableRowData) super.addRow(rowState);
  }

  @Override
  public CurrencyTableRowData createRow() {
    return new CurrencyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CurrencyTableRowData.class;
  }

  @Override
  public CurrencyTableRowData[] getRows() {
    return (CurrencyTableRowData[]) super.getRows();
  }

  @Override
  public CurrencyTableRowData rowAt(int index) {
    return (CurrencyTableRowData) super.rowAt(index);
  }

  public static class CurrencyTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
