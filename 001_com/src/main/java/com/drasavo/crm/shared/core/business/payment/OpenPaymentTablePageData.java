package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class OpenPaymentTablePageData extends AbstractPaymentTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OpenPaymentTableRowData addRow() {
    return (OpenPaymentTableRowData) super.addRow();
  }

  @Override
  public OpenPaymentTableRowData addRow(int rowState) {
    return (OpenPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public OpenPaymentTableRowData createRow() {
    return new OpenPaymentTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OpenPaymentTableRowData.class;
  }

  @Override
  public OpenPaymentTableRowData[] getRows() {
    return (OpenPaymentTableRowData[]) super.getRows();
  }

  @Override
  public OpenPaymentTableRowData rowAt(int index) {
    return (OpenPaymentTableRowData) super.rowAt(index);
  }

  public static class OpenPaymentTableRowData extends AbstractPaymentTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
