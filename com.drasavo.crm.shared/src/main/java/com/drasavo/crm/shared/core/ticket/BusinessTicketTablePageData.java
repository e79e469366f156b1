/*
 * Page data for the business-tickets table. It narrows the base return types to
 * BusinessTicketTableRowData, and createRow produces the instance the base class adds, so
 * getRowType, createRow and the casts must name the same class.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessTicketTablePageData extends AbstractTicketTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessTicketTableRowData addRow() {
    return (BusinessTicketTableRowData) super.addRow();
  }

  @Override
  public BusinessTicketTableRowData addRow(int rowState) {
    return (BusinessTicketTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessTicketTableRowData createRow() {
    return new BusinessTicketTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessTicketTableRowData.class;
  }

  @Override
  public BusinessTicketTableRowData[] getRows() {
    // Succeeds only while the base-class array's runtime component type matches getRowType.
    return (BusinessTicketTableRowData[]) super.getRows();
  }

  @Override
  public BusinessTicketTableRowData rowAt(int index) {
    return (BusinessTicketTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns beyond AbstractTicketTableRowData.
   */
  public static class BusinessTicketTableRowData extends AbstractTicketTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
