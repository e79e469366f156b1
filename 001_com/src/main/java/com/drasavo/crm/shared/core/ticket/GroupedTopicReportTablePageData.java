package com.drasavo.crm.shared.core.ticket;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class GroupedTopicReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public GroupedTopicReportTableRowData addRow() {
    return (GroupedTopicReportTableRowData) super.addRow();
  }

  @Override
  public GroupedTopicReportTableRowData addRow(int rowState) {
    return (GroupedTopicReportTableRowData) super.addRow(rowState);
  }

  @Override
  public GroupedTopicReportTableRowData createRow() {
    return new GroupedTopicReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return GroupedTopicReportTableRowData.class;
  }

  @Override
  public GroupedTopicReportTableRowData[] getRows() {
    return (GroupedTopicReportTableRowData[]) super.getRows();
  }

  @Override
  public GroupedTopicReportTableRowData rowAt(int index) {
    return (GroupedTopicReportTableRowData) super.rowAt(index);
  }

  public static class GroupedTopicReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
