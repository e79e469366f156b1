package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ServiceLineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ServiceLineTableRowData addRow() {
    return (ServiceLineTableRowData) super.addRow();
  }

  @Override
  public ServiceLineTableRowData addRow(int rowState) {
    return (ServiceLineTableRowData) super.addRow(rowState);
  }

  @Override
  public ServiceLineTableRowData createRow() {
    return new ServiceLineTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ServiceLineTableRowData.class;
  }

  @Override
  public ServiceLineTableRowData[] getRows() {
    return (ServiceLineTableRowData[]) super.getRows();
  }

  @Override
  public ServiceLineTableRowData rowAt(int index) {
    return (ServiceLineTableRowData) super.rowAt(index);
  }

  public static class ServiceLineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
