/*
 * Holds the rows of the current review status table page and narrows the base table bean to one
 * row type. The inherited addRow builds each new row through createRow, and getRows builds its
 * array with the class from getRowType. Both overrides must therefore name
 * CurrentReviewStatusTableRowData, or the casts in addRow, getRows and rowAt throw
 * ClassCastException.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CurrentReviewStatusTablePageData extends AbstractReviewStatusTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CurrentReviewStatusTableRowData addRow() {
    return (CurrentReviewStatusTableRowData) super.addRow();
  }

  @Override
  public CurrentReviewStatusTableRowData addRow(int rowState) {
    return (CurrentReviewStatusTableRowData) super.addRow(rowState);
  }

  @Override
  public CurrentReviewStatusTableRowData createRow() {
    return new CurrentReviewStatusTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CurrentReviewStatusTableRowData.class;
  }

  @Override
  public CurrentReviewStatusTableRowData[] getRows() {
    return (CurrentReviewStatusTableRowData[]) super.getRows();
  }

  @Override
  public CurrentReviewStatusTableRowData rowAt(int index) {
    return (CurrentReviewStatusTableRowData) super.rowAt(index);
  }

  /**
   * It declares nothing beyond its serial id, so every column of this row is inherited.
   */
  public static class CurrentReviewStatusTableRowData extends AbstractReviewStatusTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
