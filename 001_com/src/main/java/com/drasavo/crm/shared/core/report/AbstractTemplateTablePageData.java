package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTemplateTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTemplateTableRowData addRow() {
    return (AbstractTemplateTableRowData) super.addRow();
  }

  @Override
  public AbstractTemplateTableRowData addRow(int rowState) {
    return (AbstractTemplateTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTemplateTableRowData[] getRows() {
    return (AbstractTemplateTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTemplateTableRowData rowAt(int index) {
    return (AbstractTemplateTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTemplateTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
