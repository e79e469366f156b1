package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractPaymentReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractPaymentReportTableRowData addRow() {
    return (AbstractPaymentReportTableRowData) super.addRow();
  }

  @Override
  public AbstractPaymentReportTableRowData addRow(int rowState) {
    return (AbstractPaymentReportTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractPaymentReportTableRowData[] getRows() {
    return (AbstractPaymentReportTableRowData[]) super.getRows();
  }

  @Override
  public AbstractPaymentReportTableRowData rowAt(int index) {
    return (AbstractPaymentReportTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractPaymentReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
