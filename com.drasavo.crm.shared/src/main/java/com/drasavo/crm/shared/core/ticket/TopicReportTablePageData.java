/*
 * Transports the rows of the topic report table page, narrowing the inherited row methods to one
 * nested row type that adds no columns.
 */
package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class TopicReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TopicReportTableRowData addRow() {
    return (TopicReportTableRowData) super.addRow();
  }

  @Override
  public TopicReportTableRowData addRow(int rowState) {
    return (TopicReportTableRowData) super.addRow(rowState);
  }

  @Override
  public TopicReportTableRowData createRow() {
    // The base addRow builds each row through this method, so the casts in both addRow overrides
    // hold only while it returns this row type.
    return new TopicReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TopicReportTableRowData.class;
  }

  @Override
  public TopicReportTableRowData[] getRows() {
    // The base class sizes its array by getRowType, which makes this array cast valid.
    return (TopicReportTableRowData[]) super.getRows();
  }

  @Override
  public TopicReportTableRowData rowAt(int index) {
    return (TopicReportTableRowData) super.rowAt(index);
  }

  public static class TopicReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
