package com.drasavo.crm.shared.core.task;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTaskTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTaskTableRowData addRow() {
    return (AbstractTaskTableRowData) super.addRow();
  }

  @Override
  public AbstractTaskTableRowData addRow(int rowState) {
    return (AbstractTaskTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTaskTableRowData[] getRows() {
    return (AbstractTaskTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTaskTableRowData rowAt(int index) {
    return (AbstractTaskTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTaskTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
