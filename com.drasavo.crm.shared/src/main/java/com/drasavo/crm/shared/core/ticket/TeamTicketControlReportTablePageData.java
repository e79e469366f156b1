/*
 * Row-typed table page data for the team ticket control report. Each override narrows an inherited
 * row method to TeamTicketControlReportTableRowData by casting, and createRow and getRowType both
 * name that nested class, so rows from the base class have the type these casts expect.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TeamTicketControlReportTablePageData extends AbstractTicketControlReportTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamTicketControlReportTableRowData addRow() {
    return (TeamTicketControlReportTableRowData) super.addRow();
  }

  @Override
  public TeamTicketControlReportTableRowData addRow(int rowState) {
    return (TeamTicketControlReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamTicketControlReportTableRowData createRow() {
    return new TeamTicketControlReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamTicketControlReportTableRowData.class;
  }

  @Override
  public TeamTicketControlReportTableRowData[] getRows() {
    // An array cast succeeds only if the array was created with this row class as its component
    // type, so getRowType and createRow must keep naming the same class.
    return (TeamTicketControlReportTableRowData[]) super.getRows();
  }

  @Override
  public TeamTicketControlReportTableRowData rowAt(int index) {
    return (TeamTicketControlReportTableRowData) super.rowAt(index);
  }

  public static class TeamTicketControlReportTableRowData extends AbstractTicketControlReportTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
