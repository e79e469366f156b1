package com.drasavo.crm.shared.core.employee.activity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractActivityAnalysisTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractActivityAnalysisTableRowData addRow() {
    return (AbstractActivityAnalysisTableRowData) super.addRow();
  }

  @Override
  public AbstractActivityAnalysisTableRowData addRow(int rowState) {
    return (AbstractActivityAnalysisTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractActivityAnalysisTableRowData[] getRows() {
    return (AbstractActivityAnalysisTableRowData[]) super.getRows();
  }

  @Override
  public AbstractActivityAnalysisTableRowData rowAt(int index) {
    return (AbstractActivityAnalysisTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractActivityAnalysisTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
