/*
 * Table page data for the actions tied to a commercial uid. createRow supplies the row class, and
 * the other overrides only cast the superclass results to it. Those casts hold only while rows are
 * created through createRow.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CommercialActionTablePageData extends AbstractActionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommercialActionTableRowData addRow() {
    return (CommercialActionTableRowData) super.addRow();
  }

  @Override
  public CommercialActionTableRowData addRow(int rowState) {
    return (CommercialActionTableRowData) super.addRow(rowState);
  }

  @Override
  public CommercialActionTableRowData createRow() {
    // Rows built here carry only the common action columns of AbstractActionTableRowData.
    return new CommercialActionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CommercialActionTableRowData.class;
  }

  @Override
  public CommercialActionTableRowData[] getRows() {
    return (CommercialActionTableRowData[]) super.getRows();
  }

  @Override
  public CommercialActionTableRowData rowAt(int index) {
    return (CommercialActionTableRowData) super.rowAt(index);
  }

  /**
   * Row type with no columns of its own; it gives the commercial page its own row class.
   */
  public static class CommercialActionTableRowData extends AbstractActionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
