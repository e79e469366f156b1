package com.drasavo.crm.shared.core.business.delivery;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class DeliveryReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public DeliveryReportTableRowData addRow() {
    return (DeliveryReportTableRowData) super.addRow();
  }

  @Override
  public DeliveryReportTableRowData addRow(int rowState) {
    return (DeliveryReportTableRowData) super.addRow(rowState);
  }

  @Override
  public DeliveryReportTableRowData createRow() {
    return new DeliveryReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return DeliveryReportTableRowData.class;
  }

  @Override
  public DeliveryReportTableRowData[] getRows() {
    return (DeliveryReportTableRowData[]) super.getRows();
  }

  @Override
  public DeliveryReportTableRowData rowAt(int index) {
    return (DeliveryReportTableRowData) super.rowAt(index);
  }

  public static class DeliveryReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
