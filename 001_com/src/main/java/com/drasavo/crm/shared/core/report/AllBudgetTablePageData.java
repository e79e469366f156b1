package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllBudgetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllBudgetTableRowData addRow() {
    return (AllBudgetTableRowData) super.addRow();
  }

  @Override
  public AllBudgetTableRowData addRow(int rowState) {
    return (AllBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public AllBudgetTableRowData createRow() {
    return new AllBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllBudgetTableRowData.class;
  }

  @Override
  public AllBudgetTableRowData[] getRows() {
    return (AllBudgetTableRowData[]) super.getRows();
  }

  @Override
  public AllBudgetTableRowData rowAt(int index) {
    return (AllBudgetTableRowData) super.rowAt(index);
  }

  public static class AllBudgetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
