package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractCaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractCaseTableRowData addRow() {
    return (AbstractCaseTableRowData) super.addRow();
  }

  @Override
  public AbstractCaseTableRowData addRow(int rowState) {
    return (AbstractCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractCaseTableRowData[] getRows() {
    return (AbstractCaseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractCaseTableRowData rowAt(int index) {
    return (AbstractCaseTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractCaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
