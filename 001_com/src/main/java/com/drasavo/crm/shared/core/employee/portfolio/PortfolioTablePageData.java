package com.drasavo.crm.shared.core.employee.portfolio;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PortfolioTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PortfolioTableRowData addRow() {
    return (PortfolioTableRowData) super.addRow();
  }

  @Override
  public PortfolioTableRowData addRow(int rowState) {
    return (PortfolioTableRowData) super.addRow(rowState);
  }

  @Override
  public PortfolioTableRowData createRow() {
    return new PortfolioTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PortfolioTableRowData.class;
  }

  @Override
  public PortfolioTableRowData[] getRows() {
    return (PortfolioTableRowData[]) super.getRows();
  }

  @Override
  public PortfolioTableRowData rowAt(int index) {
    return (PortfolioTableRowData) super.rowAt(index);
  }

  public static class PortfolioTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
