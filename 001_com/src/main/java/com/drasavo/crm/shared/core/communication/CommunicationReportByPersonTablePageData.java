package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CommunicationReportByPersonTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CommunicationReportByPersonTableRowData addRow() {
    return (CommunicationReportByPersonTableRowData) super.addRow();
  }

  @Override
  public CommunicationReportByPersonTableRowData addRow(int rowState) {
    return (CommunicationReportByPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public CommunicationReportByPersonTableRowData createRow() {
    return new CommunicationReportByPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CommunicationReportByPersonTableRowData.class;
  }

  @Override
  public CommunicationReportByPersonTableRowData[] getRows() {
    return (CommunicationReportByPersonTableRowData[]) super.getRows();
  }

  @Override
  public CommunicationReportByPersonTableRowData rowAt(int index) {
    return (CommunicationReportByPersonTableRowData) super.rowAt(index);
  }

  public static class CommunicationReportByPersonTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
