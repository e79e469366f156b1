package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractBusinessPipelineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractBusinessPipelineTableRowData addRow() {
    return (AbstractBusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public AbstractBusinessPipelineTableRowData addRow(int rowState) {
    return (AbstractBusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractBusinessPipelineTableRowData[] getRows() {
    return (AbstractBusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public AbstractBusinessPipelineTableRowData rowAt(int index) {
    return (AbstractBusinessPipelineTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractBusinessPipelineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
