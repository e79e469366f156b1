package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class BusinessPipelineTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessPipelineTableRowData addRow() {
    return (BusinessPipelineTableRowData) super.addRow();
  }

  @Override
  public BusinessPipelineTableRowData addRow(int rowState) {
    return (BusinessPipelineTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessPipelineTableRowData createRow() {
    return new BusinessPipelineTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessPipelineTableRowData.class;
  }

  @Override
  public BusinessPipelineTableRowData[] getRows() {
    return (BusinessPipelineTableRowData[]) super.getRows();
  }

  @Override
  public BusinessPipelineTableRowData rowAt(int index) {
    return (BusinessPipelineTableRowData) super.rowAt(index);
  }

  public static class BusinessPipelineTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
