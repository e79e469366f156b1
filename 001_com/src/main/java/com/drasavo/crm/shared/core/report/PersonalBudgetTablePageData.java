package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class PersonalBudgetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonalBudgetTableRowData addRow() {
    return (PersonalBudgetTableRowData) super.addRow();
  }

  @Override
  public PersonalBudgetTableRowData addRow(int rowState) {
    return (PersonalBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonalBudgetTableRowData createRow() {
    return new PersonalBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonalBudgetTableRowData.class;
  }

  @Override
  public PersonalBudgetTableRowData[] getRows() {
    return (PersonalBudgetTableRowData[]) super.getRows();
  }

  @Override
  public PersonalBudgetTableRowData rowAt(int index) {
    return (PersonalBudgetTableRowData) super.rowAt(index);
  }

  public static class PersonalBudgetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
