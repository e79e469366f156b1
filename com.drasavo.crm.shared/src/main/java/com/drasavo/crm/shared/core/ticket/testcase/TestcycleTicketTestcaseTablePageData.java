/*
 * Transports the rows of the testcase table shown for a test cycle, using the shared testcase
 * columns.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TestcycleTicketTestcaseTablePageData extends AbstractTestcaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TestcycleTicketTestcaseTableRowData addRow() {
    return (TestcycleTicketTestcaseTableRowData) super.addRow();
  }

  @Override
  public TestcycleTicketTestcaseTableRowData addRow(int rowState) {
    return (TestcycleTicketTestcaseTableRowData) super.addRow(rowState);
  }

  @Override
  public TestcycleTicketTestcaseTableRowData createRow() {
    // Supplies the rows the inherited addRow casts to this type; the abstract parent creates none.
    return new TestcycleTicketTestcaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TestcycleTicketTestcaseTableRowData.class;
  }

  @Override
  public TestcycleTicketTestcaseTableRowData[] getRows() {
    // The cast holds because the base class builds the array from getRowType.
    return (TestcycleTicketTestcaseTableRowData[]) super.getRows();
  }

  @Override
  public TestcycleTicketTestcaseTableRowData rowAt(int index) {
    return (TestcycleTicketTestcaseTableRowData) super.rowAt(index);
  }

  /**
   * No columns beyond the shared testcase row.
   */
  public static class TestcycleTicketTestcaseTableRowData extends AbstractTestcaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
