/*
 * Transports the rows of the testcase table shown for one business, using the shared testcase
 * columns.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessRelatedTestcaseTablePageData extends AbstractTestcaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessRelatedTestcaseTableRowData addRow() {
    return (BusinessRelatedTestcaseTableRowData) super.addRow();
  }

  @Override
  public BusinessRelatedTestcaseTableRowData addRow(int rowState) {
    return (BusinessRelatedTestcaseTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessRelatedTestcaseTableRowData createRow() {
    // This override is what makes the base addRow casts hold, since the abstract parent creates no
    // rows itself.
    return new BusinessRelatedTestcaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessRelatedTestcaseTableRowData.class;
  }

  @Override
  public BusinessRelatedTestcaseTableRowData[] getRows() {
    // Valid because the base class sizes the returned array with getRowType.
    return (BusinessRelatedTestcaseTableRowData[]) super.getRows();
  }

  @Override
  public BusinessRelatedTestcaseTableRowData rowAt(int index) {
    return (BusinessRelatedTestcaseTableRowData) super.rowAt(index);
  }

  /**
   * Adds nothing to the shared testcase columns.
   */
  public static class BusinessRelatedTestcaseTableRowData extends AbstractTestcaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
