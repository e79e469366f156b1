package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractExpenseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractExpenseTableRowData addRow() {
    return (AbstractExpenseTableRowData) super.addRow();
  }

  @Override
  public AbstractExpenseTableRowData addRow(int rowState) {
    return (AbstractExpenseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractExpenseTableRowData[] getRows() {
    return (AbstractExpenseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractExpenseTableRowData rowAt(int index) {
    return (AbstractExpenseTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractExpenseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
