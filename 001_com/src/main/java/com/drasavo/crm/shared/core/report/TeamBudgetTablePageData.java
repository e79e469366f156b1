package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TeamBudgetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamBudgetTableRowData addRow() {
    return (TeamBudgetTableRowData) super.addRow();
  }

  @Override
  public TeamBudgetTableRowData addRow(int rowState) {
    return (TeamBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamBudgetTableRowData createRow() {
    return new TeamBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamBudgetTableRowData.class;
  }

  @Override
  public TeamBudgetTableRowData[] getRows() {
    return (TeamBudgetTableRowData[]) super.getRows();
  }

  @Override
  public TeamBudgetTableRowData rowAt(int index) {
    return (TeamBudgetTableRowData) super.rowAt(index);
  }

  public static class TeamBudgetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
