/*
 * Concrete expense table data whose row type adds nothing to the shared expense row, so it has no
 * customer or business column. Its overrides make the base class create
 * BusinessExpenseTableRowData rows.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessExpenseTablePageData extends AbstractExpenseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessExpenseTableRowData addRow() {
    return (BusinessExpenseTableRowData) super.addRow();
  }

  @Override
  public BusinessExpenseTableRowData addRow(int rowState) {
    return (BusinessExpenseTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessExpenseTableRowData createRow() {
    // Returns a new row each time; the base class's addRow depends on it for rows of this concrete
    // type.
    return new BusinessExpenseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessExpenseTableRowData.class;
  }

  @Override
  public BusinessExpenseTableRowData[] getRows() {
    return (BusinessExpenseTableRowData[]) super.getRows();
  }

  @Override
  public BusinessExpenseTableRowData rowAt(int index) {
    return (BusinessExpenseTableRowData) super.rowAt(index);
  }

  public static class BusinessExpenseTableRowData extends AbstractExpenseTablePageData.AbstractExpenseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
