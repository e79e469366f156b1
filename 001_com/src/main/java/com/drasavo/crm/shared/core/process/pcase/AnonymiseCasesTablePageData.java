package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class AnonymiseCasesTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AnonymiseCasesTableRowData addRow() {
    return (AnonymiseCasesTableRowData) super.addRow();
  }

  @Override
  public AnonymiseCasesTableRowData addRow(int rowState) {
    return (AnonymiseCasesTableRowData) super.addRow(rowState);
  }

  @Override
  public AnonymiseCasesTableRowData createRow() {
    return new AnonymiseCasesTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AnonymiseCasesTableRowData.class;
  }

  @Override
  public AnonymiseCasesTableRowData[] getRows() {
    return (AnonymiseCasesTableRowData[]) super.getRows();
  }

  @Override
  public AnonymiseCasesTableRowData rowAt(int index) {
    return (AnonymiseCasesTableRowData) super.rowAt(index);
  }

  public static class AnonymiseCasesTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
