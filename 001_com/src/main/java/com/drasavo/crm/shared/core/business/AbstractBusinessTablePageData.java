package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractBusinessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractBusinessTableRowData addRow() {
    return (AbstractBusinessTableRowData) super.addRow();
  }

  @Override
  public AbstractBusinessTableRowData addRow(int rowState) {
    return (AbstractBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractBusinessTableRowData[] getRows() {
    return (AbstractBusinessTableRowData[]) super.getRows();
  }

  @Override
  public AbstractBusinessTableRowData rowAt(int index) {
    return (AbstractBusinessTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractBusinessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
