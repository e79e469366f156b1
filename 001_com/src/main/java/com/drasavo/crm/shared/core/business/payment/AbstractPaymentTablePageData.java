package com.drasavo.crm.shared.core.business.payment;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractPaymentTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractPaymentTableRowData addRow() {
    return (AbstractPaymentTableRowData) super.addRow();
  }

  @Override
  public AbstractPaymentTableRowData addRow(int rowState) {
    return (AbstractPaymentTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractPaymentTableRowData[] getRows() {
    return (AbstractPaymentTableRowData[]) super.getRows();
  }

  @Override
  public AbstractPaymentTableRowData rowAt(int index) {
    return (AbstractPaymentTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractPaymentTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
