package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTestcaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTestcaseTableRowData addRow() {
    return (AbstractTestcaseTableRowData) super.addRow();
  }

  @Override
  public AbstractTestcaseTableRowData addRow(int rowState) {
    return (AbstractTestcaseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTestcaseTableRowData[] getRows() {
    return (AbstractTestcaseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTestcaseTableRowData rowAt(int index) {
    return (AbstractTestcaseTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTestcaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
