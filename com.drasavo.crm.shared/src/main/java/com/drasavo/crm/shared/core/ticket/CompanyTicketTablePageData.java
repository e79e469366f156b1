/*
 * Page data for the company-tickets table. Its overrides narrow every base return type to
 * CompanyTicketTableRowData, and createRow supplies the instance that addRow appends.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyTicketTableRowData addRow() {
    return (CompanyTicketTableRowData) super.addRow();
  }

  @Override
  public CompanyTicketTableRowData addRow(int rowState) {
    return (CompanyTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyTicketTableRowData createRow() {
    return new CompanyTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyTicketTableRowData.class;
  }

  @Override
  public CompanyTicketTableRowData[] getRows() {
    // The cast relies on getRowType naming CompanyTicketTableRowData, the runtime type of the
    // array the base class returns.
    return (CompanyTicketTableRowData[]) super.getRows();
  }

  @Override
  public CompanyTicketTableRowData rowAt(int index) {
    return (CompanyTicketTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns beyond AbstractTicketTableRowData.
   */
  public static class CompanyTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
