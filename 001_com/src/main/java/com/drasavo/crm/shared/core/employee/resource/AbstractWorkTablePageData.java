package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractWorkTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractWorkTableRowData addRow() {
    return (AbstractWorkTableRowData) super.addRow();
  }

  @Override
  public AbstractWorkTableRowData addRow(int rowState) {
    return (AbstractWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractWorkTableRowData[] getRows() {
    return (AbstractWorkTableRowData[]) super.getRows();
  }

  @Override
  public AbstractWorkTableRowData rowAt(int index) {
    return (AbstractWorkTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractWorkTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
