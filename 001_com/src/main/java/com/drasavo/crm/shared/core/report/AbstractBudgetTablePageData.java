package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractBudgetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractBudgetTableRowData addRow() {
    return (AbstractBudgetTableRowData) super.addRow();
  }

  @Override
  public AbstractBudgetTableRowData addRow(int rowState) {
    return (AbstractBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractBudgetTableRowData[] getRows() {
    return (AbstractBudgetTableRowData[]) super.getRows();
  }

  @Override
  public AbstractBudgetTableRowData rowAt(int index) {
    return (AbstractBudgetTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractBudgetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
