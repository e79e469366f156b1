/*
 * Table data for the ticket-related testcycle page. It mirrors the business-related variant: it
 * fixes the row type of AbstractTestcycleTablePageData to TicketRelatedTestCycleTableRowData,
 * which adds no columns, and narrows each accessor by cast.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TicketRelatedTestCycleTablePageData extends AbstractTestcycleTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TicketRelatedTestCycleTableRowData addRow() {
    return (TicketRelatedTestCycleTableRowData) super.addRow();
  }

  @Override
  public TicketRelatedTestCycleTableRowData addRow(int rowState) {
    return (TicketRelatedTestCycleTableRowData) super.addRow(rowState);
  }

  /**
   * Must agree with getRowType, since the parent's and these casts assume rows of this class.
   */
  @Override
  public TicketRelatedTestCycleTableRowData createRow() {
    return new TicketRelatedTestCycleTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TicketRelatedTestCycleTableRowData.class;
  }

  @Override
  public TicketRelatedTestCycleTableRowData[] getRows() {
    return (TicketRelatedTestCycleTableRowData[]) super.getRows();
  }

  @Override
  public TicketRelatedTestCycleTableRowData rowAt(int index) {
    return (TicketRelatedTestCycleTableRowData) super.rowAt(index);
  }

  public static class TicketRelatedTestCycleTableRowData extends AbstractTestcycleTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
