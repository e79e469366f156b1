package com.drasavo.crm.shared.core.marketing;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class ControlOfSuccessTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ControlOfSuccessTableRowData addRow() {
    return (ControlOfSuccessTableRowData) super.addRow();
  }

  @Override
  public ControlOfSuccessTableRowData addRow(int rowState) {
    return (ControlOfSuccessTableRowData) super.addRow(rowState);
  }

  @Override
  public ControlOfSuccessTableRowData createRow() {
    return new ControlOfSuccessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ControlOfSuccessTableRowData.class;
  }

  @Override
  public ControlOfSuccessTableRowData[] getRows() {
    return (ControlOfSuccessTableRowData[]) super.getRows();
  }

  @Override
  public ControlOfSuccessTableRowData rowAt(int index) {
    return (ControlOfSuccessTableRowData) super.rowAt(index);
  }

  public static class ControlOfSuccessTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
