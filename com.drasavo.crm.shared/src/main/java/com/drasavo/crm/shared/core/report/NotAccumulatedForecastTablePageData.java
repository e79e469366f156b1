/*
 * Typed table page data whose rows are NotAccumulatedForecastTableRowData. createRow and
 * getRowType tell the Scout base class which row class to build. The other overrides narrow the
 * base return types by casting, and those casts rely on the base class building its rows through
 * createRow.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class NotAccumulatedForecastTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NotAccumulatedForecastTableRowData addRow() {
    return (NotAccumulatedForecastTableRowData) super.addRow();
  }

  @Override
  public NotAccumulatedForecastTableRowData addRow(int rowState) {
    return (NotAccumulatedForecastTableRowData) super.addRow(rowState);
  }

  @Override
  public NotAccumulatedForecastTableRowData createRow() {
    return new NotAccumulatedForecastTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NotAccumulatedForecastTableRowData.class;
  }

  @Override
  public NotAccumulatedForecastTableRowData[] getRows() {
    return (NotAccumulatedForecastTableRowData[]) super.getRows();
  }

  @Override
  public NotAccumulatedForecastTableRowData rowAt(int index) {
    return (NotAccumulatedForecastTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields of its own, so each row carries only what AbstractTableRowData provides.
   */
  public static class NotAccumulatedForecastTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
