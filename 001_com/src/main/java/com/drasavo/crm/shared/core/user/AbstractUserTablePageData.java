package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractUserTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractUserTableRowData addRow() {
    return (AbstractUserTableRowData) super.addRow();
  }

  @Override
  public AbstractUserTableRowData addRow(int rowState) {
    return (AbstractUserTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractUserTableRowData[] getRows() {
    return (AbstractUserTableRowData[]) super.getRows();
  }

  @Override
  public AbstractUserTableRowData rowAt(int index) {
    return (AbstractUserTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractUserTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
