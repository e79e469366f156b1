/*
 * Transports the rows of the testcase table shown for a ticket, using the shared testcase columns.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TicketRelatedTestcaseTablePageData extends AbstractTestcaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketRelatedTestcaseTableRowData addRow() {
    return (TicketRelatedTestcaseTableRowData) super.addRow();
  }

  @Override
  public TicketRelatedTestcaseTableRowData addRow(int rowState) {
    return (TicketRelatedTestcaseTableRowData) super.addRow(rowState);
  }

  @Override
  public TicketRelatedTestcaseTableRowData createRow() {
    // Creates the rows the inherited addRow returns, which keeps the casts in both addRow
    // overrides valid.
    return new TicketRelatedTestcaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketRelatedTestcaseTableRowData.class;
  }

  @Override
  public TicketRelatedTestcaseTableRowData[] getRows() {
    // Valid because the base class types the returned array by getRowType.
    return (TicketRelatedTestcaseTableRowData[]) super.getRows();
  }

  @Override
  public TicketRelatedTestcaseTableRowData rowAt(int index) {
    return (TicketRelatedTestcaseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns to the shared testcase row.
   */
  public static class TicketRelatedTestcaseTableRowData extends AbstractTestcaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
