package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractActionTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActionTableRowData addRow() {
    return (AbstractActionTableRowData) super.addRow();
  }

  @Override
  public AbstractActionTableRowData addRow(int rowState) {
    return (AbstractActionTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActionTableRowData[] getRows() {
    return (AbstractActionTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActionTableRowData rowAt(int index) {
    return (AbstractActionTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractActionTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private ActionOutputType m_outputType;

    public void setOutputType(ActionOutputType outputType) {
      m_outputType = outputType;
    }
  }
}
