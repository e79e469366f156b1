package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllExpenseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllExpenseTableRowData addRow() {
    return (AllExpenseTableRowData) super.addRow();
  }

  @Override
  public AllExpenseTableRowData addRow(int rowState) {
    return (AllExpenseTableRowData) super.addRow(rowState);
  }

  @Override
  public AllExpenseTableRowData createRow() {
    return new AllExpenseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllExpenseTableRowData.class;
  }

  @Override
  public AllExpenseTableRowData[] getRows() {
    return (AllExpenseTableRowData[]) super.getRows();
  }

  @Override
  public AllExpenseTableRowData rowAt(int index) {
    return (AllExpenseTableRowData) super.rowAt(index);
  }

  public static class AllExpenseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
