/*
 * Table page data for communications without reactions, narrowing the base row methods to
 * NoReactionCommunicationTableRowData. The casts in addRow and rowAt throw ClassCastException if
 * the base class builds rows of another type. The array cast in getRows only succeeds when the
 * base creates its array with the component type reported by getRowType, so createRow and
 * getRowType must name the same row class.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class NoReactionCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public NoReactionCommunicationTableRowData addRow() {
    return (NoReactionCommunicationTableRowData) super.addRow();
  }

  @Override
  public NoReactionCommunicationTableRowData addRow(int rowState) {
    return (NoReactionCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public NoReactionCommunicationTableRowData createRow() {
    return new NoReactionCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return NoReactionCommunicationTableRowData.class;
  }

  @Override
  public NoReactionCommunicationTableRowData[] getRows() {
    return (NoReactionCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public NoReactionCommunicationTableRowData rowAt(int index) {
    return (NoReactionCommunicationTableRowData) super.rowAt(index);
  }

  public static class NoReactionCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
