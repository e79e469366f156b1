package com.drasavo.crm.shared.core.process;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class SlaReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public SlaReportTableRowData addRow() {
    return (SlaReportTableRowData) super.addRow();
  }

  @Override
  public SlaReportTableRowData addRow(int rowState) {
    return (SlaReportTableRowData) super.addRow(rowState);
  }

  @Override
  public SlaReportTableRowData createRow() {
    return new SlaReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return SlaReportTableRowData.class;
  }

  @Override
  public SlaReportTableRowData[] getRows() {
    return (SlaReportTableRowData[]) super.getRows();
  }

  @Override
  public SlaReportTableRowData rowAt(int index) {
    return (SlaReportTableRowData) super.rowAt(index);
  }

  public static class SlaReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
