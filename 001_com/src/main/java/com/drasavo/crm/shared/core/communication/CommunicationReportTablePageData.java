package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CommunicationReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommunicationReportTableRowData addRow() {
    return (CommunicationReportTableRowData) super.addRow();
  }

  @Override
  public CommunicationReportTableRowData addRow(int rowState) {
    return (CommunicationReportTableRowData) super.addRow(rowState);
  }

  @Override
  public CommunicationReportTableRowData createRow() {
    return new CommunicationReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CommunicationReportTableRowData.class;
  }

  @Override
  public CommunicationReportTableRowData[] getRows() {
    return (CommunicationReportTableRowData[]) super.getRows();
  }

  @Override
  public CommunicationReportTableRowData rowAt(int index) {
    return (CommunicationReportTableRowData) super.rowAt(index);
  }

  public static class CommunicationReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
