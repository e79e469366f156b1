/*
 * Concrete work table data whose row type adds nothing to the shared work row. Its overrides make
 * the base class create BusinessWorkTableRowData rows, which the narrowing casts then return.
 */
package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessWorkTablePageData extends AbstractWorkTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessWorkTableRowData addRow() {
    return (BusinessWorkTableRowData) super.addRow();
  }

  @Override
  public BusinessWorkTableRowData addRow(int rowState) {
    return (BusinessWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessWorkTableRowData createRow() {
    // Returns a new row each time; the base class's addRow relies on it for rows of this concrete
    // type.
    return new BusinessWorkTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessWorkTableRowData.class;
  }

  @Override
  public BusinessWorkTableRowData[] getRows() {
    return (BusinessWorkTableRowData[]) super.getRows();
  }

  @Override
  public BusinessWorkTableRowData rowAt(int index) {
    return (BusinessWorkTableRowData) super.rowAt(index);
  }

  public static class BusinessWorkTableRowData extends AbstractWorkTablePageData.AbstractWorkTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
