/*
 * Typed table page data for Twitter job runs: createRow and getRowType both name
 * TwitterJobRunTableRowData, and the other overrides narrow the inherited accessors to it by
 * casting. The row class adds no columns of its own.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TwitterJobRunTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TwitterJobRunTableRowData addRow() {
    return (TwitterJobRunTableRowData) super.addRow();
  }

  @Override
  public TwitterJobRunTableRowData addRow(int rowState) {
    return (TwitterJobRunTableRowData) super.addRow(rowState);
  }

  @Override
  public TwitterJobRunTableRowData createRow() {
    return new TwitterJobRunTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TwitterJobRunTableRowData.class;
  }

  @Override
  public TwitterJobRunTableRowData[] getRows() {
    // The cast applies to the array itself, so it succeeds only if the base builds the array with
    // this row class as component type; matching elements alone are not enough.
    return (TwitterJobRunTableRowData[]) super.getRows();
  }

  @Override
  public TwitterJobRunTableRowData rowAt(int index) {
    return (TwitterJobRunTableRowData) super.rowAt(index);
  }

  public static class TwitterJobRunTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
