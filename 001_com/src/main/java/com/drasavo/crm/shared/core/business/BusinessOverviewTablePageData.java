package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessOverviewTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessOverviewTableRowData addRow() {
    return (BusinessOverviewTableRowData) super.addRow();
  }

  @Override
  public BusinessOverviewTableRowData addRow(int rowState) {
    return (BusinessOverviewTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessOverviewTableRowData createRow() {
    return new BusinessOverviewTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessOverviewTableRowData.class;
  }

  @Override
  public BusinessOverviewTableRowData[] getRows() {
    return (BusinessOverviewTableRowData[]) super.getRows();
  }

  @Override
  public BusinessOverviewTableRowData rowAt(int index) {
    return (BusinessOverviewTableRowData) super.rowAt(index);
  }

  public static class BusinessOverviewTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
