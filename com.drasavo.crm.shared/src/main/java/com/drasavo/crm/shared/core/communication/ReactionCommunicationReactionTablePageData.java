/*
 * Typed reaction table data for the reaction page, narrowing every base row method to
 * ReactionCommunicationReactionTableRowData. Rows made by createRow are what addRow and rowAt
 * cast, and getRowType must report that class so the array cast in getRows succeeds. If either
 * drifts, the failure shows as a ClassCastException, not as a compile error.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ReactionCommunicationReactionTablePageData extends AbstractCommunicationReactionTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReactionCommunicationReactionTableRowData addRow() {
    return (ReactionCommunicationReactionTableRowData) super.addRow();
  }

  @Override
  public ReactionCommunicationReactionTableRowData addRow(int rowState) {
    return (ReactionCommunicationReactionTableRowData) super.addRow(rowState);
  }

  @Override
  public ReactionCommunicationReactionTableRowData createRow() {
    return new ReactionCommunicationReactionTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReactionCommunicationReactionTableRowData.class;
  }

  @Override
  public ReactionCommunicationReactionTableRowData[] getRows() {
    return (ReactionCommunicationReactionTableRowData[]) super.getRows();
  }

  @Override
  public ReactionCommunicationReactionTableRowData rowAt(int index) {
    return (ReactionCommunicationReactionTableRowData) super.rowAt(index);
  }

  /**
   * No extra columns beyond the reaction base row.
   */
  public static class ReactionCommunicationReactionTableRowData extends AbstractCommunicationReactionTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
