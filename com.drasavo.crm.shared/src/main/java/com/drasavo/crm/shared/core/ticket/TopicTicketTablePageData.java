/*
 * Transports the rows of the topic ticket table page, reusing the shared ticket page data and row
 * base classes while narrowing row access to its own row type.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TopicTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TopicTicketTableRowData addRow() {
    return (TopicTicketTableRowData) super.addRow();
  }

  @Override
  public TopicTicketTableRowData addRow(int rowState) {
    return (TopicTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public TopicTicketTableRowData createRow() {
    // Rows added through the inherited addRow come from here, which keeps the casts in the
    // overrides above valid.
    return new TopicTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TopicTicketTableRowData.class;
  }

  @Override
  public TopicTicketTableRowData[] getRows() {
    return (TopicTicketTableRowData[]) super.getRows();
  }

  @Override
  public TopicTicketTableRowData rowAt(int index) {
    return (TopicTicketTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns beyond the shared ticket row.
   */
  public static class TopicTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
