/*
 * Table data for the business-related testcycle page. It fixes the row type of
 * AbstractTestcycleTablePageData to BusinessRelatedTestCycleTableRowData, which adds no columns,
 * and overrides the accessors so they return that type.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessRelatedTestCycleTablePageData extends AbstractTestcycleTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessRelatedTestCycleTableRowData addRow() {
    return (BusinessRelatedTestCycleTableRowData) super.addRow();
  }

  @Override
  public BusinessRelatedTestCycleTableRowData addRow(int rowState) {
    return (BusinessRelatedTestCycleTableRowData) super.addRow(rowState);
  }

  /**
   * Supplies the concrete row that the parent's casts rely on; it must stay in step with
   * getRowType below.
   */
  @Override
  public BusinessRelatedTestCycleTableRowData createRow() {
    return new BusinessRelatedTestCycleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessRelatedTestCycleTableRowData.class;
  }

  @Override
  public BusinessRelatedTestCycleTableRowData[] getRows() {
    return (BusinessRelatedTestCycleTableRowData[]) super.getRows();
  }

  @Override
  public BusinessRelatedTestCycleTableRowData rowAt(int index) {
    return (BusinessRelatedTestCycleTableRowData) super.rowAt(index);
  }

  public static class BusinessRelatedTestCycleTableRowData extends AbstractTestcycleTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
