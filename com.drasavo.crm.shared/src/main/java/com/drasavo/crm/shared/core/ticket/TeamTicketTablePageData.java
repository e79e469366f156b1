/*
 * Table page data for team tickets whose overrides cast inherited row results to the nested
 * TeamTicketTableRowData, the class createRow builds and getRowType reports.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamTicketTableRowData addRow() {
    return (TeamTicketTableRowData) super.addRow();
  }

  @Override
  public TeamTicketTableRowData addRow(int rowState) {
    return (TeamTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamTicketTableRowData createRow() {
    // addRow, getRows and rowAt cast to this class, so the rows they return must be built as this
    // class.
    return new TeamTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamTicketTableRowData.class;
  }

  @Override
  public TeamTicketTableRowData[] getRows() {
    return (TeamTicketTableRowData[]) super.getRows();
  }

  @Override
  public TeamTicketTableRowData rowAt(int index) {
    return (TeamTicketTableRowData) super.rowAt(index);
  }

  public static class TeamTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
