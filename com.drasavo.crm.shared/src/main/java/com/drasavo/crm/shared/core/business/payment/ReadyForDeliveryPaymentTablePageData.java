/*
 * Typed table page data for ready-for-delivery payment rows. Every override only casts the
 * inherited row accessors to ReadyForDeliveryPaymentTableRowData, which declares no fields of its
 * own.
 */
package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ReadyForDeliveryPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReadyForDeliveryPaymentTableRowData addRow() {
    return (ReadyForDeliveryPaymentTableRowData) super.addRow();
  }

  @Override
  public ReadyForDeliveryPaymentTableRowData addRow(int rowState) {
    return (ReadyForDeliveryPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public ReadyForDeliveryPaymentTableRowData createRow() {
    return new ReadyForDeliveryPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReadyForDeliveryPaymentTableRowData.class;
  }

  /**
   * The array cast relies on the array's runtime type matching this row class. Keep createRow and
   * getRowType naming the same class.
   */
  @Override
  public ReadyForDeliveryPaymentTableRowData[] getRows() {
    return (ReadyForDeliveryPaymentTableRowData[]) super.getRows();
  }

  @Override
  public ReadyForDeliveryPaymentTableRowData rowAt(int index) {
    return (ReadyForDeliveryPaymentTableRowData) super.rowAt(index);
  }

  public static class ReadyForDeliveryPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
