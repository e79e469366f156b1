package com.drasavo.crm.shared.core.business.product;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractProductReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractProductReportTableRowData addRow() {
    return (AbstractProductReportTableRowData) super.addRow();
  }

  @Override
  public AbstractProductReportTableRowData addRow(int rowState) {
    return (AbstractProductReportTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractProductReportTableRowData[] getRows() {
    return (AbstractProductReportTableRowData[]) super.getRows();
  }

  @Override
  public AbstractProductReportTableRowData rowAt(int index) {
    return (AbstractProductReportTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractProductReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
