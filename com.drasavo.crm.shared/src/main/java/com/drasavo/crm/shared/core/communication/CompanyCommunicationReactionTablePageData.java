/*
 * Typed page data for the reactions to a company's communications. The row class adds no columns,
 * so every column comes from the abstract reaction row base, and the overrides only narrow return
 * types.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyCommunicationReactionTablePageData extends AbstractCommunicationReactionTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast relies on the base addRow creating its row through createRow below.
   */
  @Override
  public CompanyCommunicationReactionTableRowData addRow() {
    return (CompanyCommunicationReactionTableRowData) super.addRow();
  }

  @Override
  public CompanyCommunicationReactionTableRowData addRow(int rowState) {
    return (CompanyCommunicationReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyCommunicationReactionTableRowData createRow() {
    return new CompanyCommunicationReactionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyCommunicationReactionTableRowData.class;
  }

  @Override
  public CompanyCommunicationReactionTableRowData[] getRows() {
    return (CompanyCommunicationReactionTableRowData[]) super.getRows();
  }

  /**
   * Like getRows, this only narrows the type; row storage and index handling stay in the base
   * class.
   */
  @Override
  public CompanyCommunicationReactionTableRowData rowAt(int index) {
    return (CompanyCommunicationReactionTableRowData) super.rowAt(index);
  }

  public static class CompanyCommunicationReactionTableRowData extends AbstractCommunicationReactionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
