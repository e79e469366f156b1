/*
 * Typed page data for a company's communication list, with a row class that adds no columns to the
 * shared communication row base.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyCommunicationTableRowData addRow() {
    return (CompanyCommunicationTableRowData) super.addRow();
  }

  @Override
  public CompanyCommunicationTableRowData addRow(int rowState) {
    return (CompanyCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyCommunicationTableRowData createRow() {
    return new CompanyCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyCommunicationTableRowData.class;
  }

  /**
   * The base class builds this array with the type from getRowType, so the cast works only while
   * getRowType and createRow name the same row class.
   */
  @Override
  public CompanyCommunicationTableRowData[] getRows() {
    return (CompanyCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public CompanyCommunicationTableRowData rowAt(int index) {
    return (CompanyCommunicationTableRowData) super.rowAt(index);
  }

  public static class CompanyCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
