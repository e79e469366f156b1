/*
 * Typed table page data for planned payment rows. The overrides only narrow the inherited row
 * accessors by casting to PlannedPaymentTableRowData, which declares no fields of its own.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PlannedPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PlannedPaymentTableRowData addRow() {
    return (PlannedPaymentTableRowData) super.addRow();
  }

  @Override
  public PlannedPaymentTableRowData addRow(int rowState) {
    return (PlannedPaymentTableRowData) super.addRow(rowState);
  }

  /**
   * Rows made here are what addRow hands back. If this class changes without getRowType changing
   * with it, the casts in addRow and getRows no longer match.
   */
  @Override
  public PlannedPaymentTableRowData createRow() {
    return new PlannedPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PlannedPaymentTableRowData.class;
  }

  @Override
  public PlannedPaymentTableRowData[] getRows() {
    return (PlannedPaymentTableRowData[]) super.getRows();
  }

  @Override
  public PlannedPaymentTableRowData rowAt(int index) {
    return (PlannedPaymentTableRowData) super.rowAt(index);
  }

  public static class PlannedPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;

  }
}
