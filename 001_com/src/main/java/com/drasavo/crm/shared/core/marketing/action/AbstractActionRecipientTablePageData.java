package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractActionRecipientTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionRecipientTableRowData addRow() {
    return (AbstractActionRecipientTableRowData) super.addRow();
  }

  @Override
  public AbstractActionRecipientTableRowData addRow(int rowState) {
    return (AbstractActionRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionRecipientTableRowData[] getRows() {
    return (AbstractActionRecipientTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionRecipientTableRowData rowAt(int index) {
    return (AbstractActionRecipientTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractActionRecipientTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
