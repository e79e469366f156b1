/*
 * Table page data whose rows are OwnBusinessTicketTableRowData: createRow and getRowType name that
 * class, and the other overrides cast base class results to it, so those casts succeed only while
 * every row in the table is of that class.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnBusinessTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnBusinessTicketTableRowData addRow() {
    return (OwnBusinessTicketTableRowData) super.addRow();
  }

  @Override
  public OwnBusinessTicketTableRowData addRow(int rowState) {
    return (OwnBusinessTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnBusinessTicketTableRowData createRow() {
    return new OwnBusinessTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnBusinessTicketTableRowData.class;
  }

  @Override
  public OwnBusinessTicketTableRowData[] getRows() {
    return (OwnBusinessTicketTableRowData[]) super.getRows();
  }

  @Override
  public OwnBusinessTicketTableRowData rowAt(int index) {
    return (OwnBusinessTicketTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns; every column comes from AbstractTicketTableRowData.
   */
  public static class OwnBusinessTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
