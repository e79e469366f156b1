/*
 * Table page data for testcase tickets; every override narrows an inherited row method to the
 * nested TestcaseTicketTableRowData by a cast that holds only while the rows are of that class.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TestcaseTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TestcaseTicketTableRowData addRow() {
    return (TestcaseTicketTableRowData) super.addRow();
  }

  @Override
  public TestcaseTicketTableRowData addRow(int rowState) {
    return (TestcaseTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public TestcaseTicketTableRowData createRow() {
    // The class built here must match getRowType and the casts around it, or those casts fail at
    // run time.
    return new TestcaseTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TestcaseTicketTableRowData.class;
  }

  @Override
  public TestcaseTicketTableRowData[] getRows() {
    return (TestcaseTicketTableRowData[]) super.getRows();
  }

  @Override
  public TestcaseTicketTableRowData rowAt(int index) {
    return (TestcaseTicketTableRowData) super.rowAt(index);
  }

  public static class TestcaseTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
