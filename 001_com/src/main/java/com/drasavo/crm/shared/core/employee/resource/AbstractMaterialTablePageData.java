package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractMaterialTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractMaterialTableRowData addRow() {
    return (AbstractMaterialTableRowData) super.addRow();
  }

  @Override
  public AbstractMaterialTableRowData addRow(int rowState) {
    return (AbstractMaterialTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractMaterialTableRowData[] getRows() {
    return (AbstractMaterialTableRowData[]) super.getRows();
  }

  @Override
  public AbstractMaterialTableRowData rowAt(int index) {
    return (AbstractMaterialTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractMaterialTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
