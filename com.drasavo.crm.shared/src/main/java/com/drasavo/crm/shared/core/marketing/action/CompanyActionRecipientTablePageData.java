/*
 * Table page data for the action recipients shown for one company. createRow supplies the row
 * class, and the addRow, getRows and rowAt overrides cast the superclass results to it. Those
 * casts hold only while rows come from createRow.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyActionRecipientTablePageData extends AbstractActionRecipientTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyActionRecipientTableRowData addRow() {
    return (CompanyActionRecipientTableRowData) super.addRow();
  }

  @Override
  public CompanyActionRecipientTableRowData addRow(int rowState) {
    return (CompanyActionRecipientTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyActionRecipientTableRowData createRow() {
    // Rows built here hold only the common recipient columns of
    // AbstractActionRecipientTableRowData.
    return new CompanyActionRecipientTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyActionRecipientTableRowData.class;
  }

  @Override
  public CompanyActionRecipientTableRowData[] getRows() {
    return (CompanyActionRecipientTableRowData[]) super.getRows();
  }

  @Override
  public CompanyActionRecipientTableRowData rowAt(int index) {
    return (CompanyActionRecipientTableRowData) super.rowAt(index);
  }

  /**
   * Row type with no columns of its own; it gives the company recipient page its own row class.
   */
  public static class CompanyActionRecipientTableRowData extends AbstractActionRecipientTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
