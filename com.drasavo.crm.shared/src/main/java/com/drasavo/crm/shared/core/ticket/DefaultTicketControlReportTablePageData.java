/*
 * Page data for the default ticket control report. It narrows the return types of
 * AbstractTicketControlReportTablePageData to DefaultTicketControlReportTableRowData, and
 * createRow provides the rows the base class appends.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DefaultTicketControlReportTablePageData extends AbstractTicketControlReportTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DefaultTicketControlReportTableRowData addRow() {
    return (DefaultTicketControlReportTableRowData) super.addRow();
  }

  @Override
  public DefaultTicketControlReportTableRowData addRow(int rowState) {
    return (DefaultTicketControlReportTableRowData) super.addRow(rowState);
  }

  @Override
  public DefaultTicketControlReportTableRowData createRow() {
    return new DefaultTicketControlReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DefaultTicketControlReportTableRowData.class;
  }

  @Override
  public DefaultTicketControlReportTableRowData[] getRows() {
    // Works only while getRowType names DefaultTicketControlReportTableRowData, the component type
    // this cast expects.
    return (DefaultTicketControlReportTableRowData[]) super.getRows();
  }

  @Override
  public DefaultTicketControlReportTableRowData rowAt(int index) {
    return (DefaultTicketControlReportTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; all of them come from AbstractTicketControlReportTableRowData.
   */
  public static class DefaultTicketControlReportTableRowData extends AbstractTicketControlReportTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
