/*
 * Rows of the review status table page, typed to ReviewStatusTableRowData. It mirrors
 * CurrentReviewStatusTablePageData on the same base class. createRow and getRowType must both name
 * this row class, because the inherited addRow and getRows produce objects from them and the
 * narrowing casts here depend on that.
 */
package com.drasavo.crm.shared.core.marketing.action.reviewstatus;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ReviewStatusTablePageData extends AbstractReviewStatusTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ReviewStatusTableRowData addRow() {
    return (ReviewStatusTableRowData) super.addRow();
  }

  @Override
  public ReviewStatusTableRowData addRow(int rowState) {
    return (ReviewStatusTableRowData) super.addRow(rowState);
  }

  @Override
  public ReviewStatusTableRowData createRow() {
    return new ReviewStatusTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ReviewStatusTableRowData.class;
  }

  @Override
  public ReviewStatusTableRowData[] getRows() {
    return (ReviewStatusTableRowData[]) super.getRows();
  }

  @Override
  public ReviewStatusTableRowData rowAt(int index) {
    return (ReviewStatusTableRowData) super.rowAt(index);
  }

  public static class ReviewStatusTableRowData extends AbstractReviewStatusTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
