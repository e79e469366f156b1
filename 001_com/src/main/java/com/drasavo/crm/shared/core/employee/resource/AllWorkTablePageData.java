package com.drasavo.crm.shared.core.employee.resource;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AllWorkTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllWorkTableRowData addRow() {
    return (AllWorkTableRowData) super.addRow();
  }

  @Override
  public AllWorkTableRowData addRow(int rowState) {
    return (AllWorkTableRowData) super.addRow(rowState);
  }

  @Override
  public AllWorkTableRowData createRow() {
    return new AllWorkTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllWorkTableRowData.class;
  }

  @Override
  public AllWorkTableRowData[] getRows() {
    return (AllWorkTableRowData[]) super.getRows();
  }

  @Override
  public AllWorkTableRowData rowAt(int index) {
    return (AllWorkTableRowData) super.rowAt(index);
  }

  public static class AllWorkTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
