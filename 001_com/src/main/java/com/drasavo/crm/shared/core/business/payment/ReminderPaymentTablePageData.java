package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ReminderPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReminderPaymentTableRowData addRow() {
    return (ReminderPaymentTableRowData) super.addRow();
  }

  @Override
  public ReminderPaymentTableRowData addRow(int rowState) {
    return (ReminderPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public ReminderPaymentTableRowData createRow() {
    return new ReminderPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReminderPaymentTableRowData.class;
  }

  @Override
  public ReminderPaymentTableRowData[] getRows() {
    return (ReminderPaymentTableRowData[]) super.getRows();
  }

  @Override
  public ReminderPaymentTableRowData rowAt(int index) {
    return (ReminderPaymentTableRowData) super.rowAt(index);
  }

  public static class ReminderPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
