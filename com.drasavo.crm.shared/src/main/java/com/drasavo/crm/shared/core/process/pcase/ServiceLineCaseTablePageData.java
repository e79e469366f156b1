/*
 * Typed table page data for the cases of a service line. Rows are ServiceLineCaseTableRowData from
 * createRow, and getRowType names the same class, so the inherited accessors can be narrowed by
 * cast.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class ServiceLineCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ServiceLineCaseTableRowData addRow() {
    // The cast holds only while createRow and the row added agree on ServiceLineCaseTableRowData.
    return (ServiceLineCaseTableRowData) super.addRow();
  }

  @Override
  public ServiceLineCaseTableRowData addRow(int rowState) {
    return (ServiceLineCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public ServiceLineCaseTableRowData createRow() {
    return new ServiceLineCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ServiceLineCaseTableRowData.class;
  }

  @Override
  public ServiceLineCaseTableRowData[] getRows() {
    // An array cast checks the runtime array type, so the base must return an array of this row
    // class.
    return (ServiceLineCaseTableRowData[]) super.getRows();
  }

  @Override
  public ServiceLineCaseTableRowData rowAt(int index) {
    return (ServiceLineCaseTableRowData) super.rowAt(index);
  }

  public static class ServiceLineCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
