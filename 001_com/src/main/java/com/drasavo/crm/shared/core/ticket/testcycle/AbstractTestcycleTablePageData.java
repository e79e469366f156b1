package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTestcycleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTestcycleTableRowData addRow() {
    return (AbstractTestcycleTableRowData) super.addRow();
  }

  @Override
  public AbstractTestcycleTableRowData addRow(int rowState) {
    return (AbstractTestcycleTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTestcycleTableRowData[] getRows() {
    return (AbstractTestcycleTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTestcycleTableRowData rowAt(int index) {
    return (AbstractTestcycleTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTestcycleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
