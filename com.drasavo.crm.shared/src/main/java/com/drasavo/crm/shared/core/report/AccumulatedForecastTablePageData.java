/*
 * Page data for the accumulated forecast table. The table methods are narrowed to its own row
 * class, which createRow builds and getRowType names, so the casts hold.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AccumulatedForecastTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AccumulatedForecastTableRowData addRow() {
    return (AccumulatedForecastTableRowData) super.addRow();
  }

  @Override
  public AccumulatedForecastTableRowData addRow(int rowState) {
    return (AccumulatedForecastTableRowData) super.addRow(rowState);
  }

  @Override
  public AccumulatedForecastTableRowData createRow() {
    return new AccumulatedForecastTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AccumulatedForecastTableRowData.class;
  }

  @Override
  public AccumulatedForecastTableRowData[] getRows() {
    return (AccumulatedForecastTableRowData[]) super.getRows();
  }

  @Override
  public AccumulatedForecastTableRowData rowAt(int index) {
    return (AccumulatedForecastTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns, so rows carry only what AbstractTableRowData itself holds, such as the row
   * state passed to addRow.
   */
  public static class AccumulatedForecastTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
