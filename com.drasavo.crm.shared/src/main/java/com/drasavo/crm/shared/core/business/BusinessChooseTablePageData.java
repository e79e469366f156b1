/*
 * Page data for the business choose table: the overrides cast inherited rows to
 * BusinessChooseTableRowData, and createRow and getRowType name that class. If those two disagree
 * with the casts, the getters fail with ClassCastException.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class BusinessChooseTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public BusinessChooseTableRowData addRow() {
    return (BusinessChooseTableRowData) super.addRow();
  }

  @Override
  public BusinessChooseTableRowData addRow(int rowState) {
    return (BusinessChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public BusinessChooseTableRowData createRow() {
    return new BusinessChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return BusinessChooseTableRowData.class;
  }

  @Override
  public BusinessChooseTableRowData[] getRows() {
    return (BusinessChooseTableRowData[]) super.getRows();
  }

  @Override
  public BusinessChooseTableRowData rowAt(int index) {
    return (BusinessChooseTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields beyond AbstractBusinessTableRowData.
   */
  public static class BusinessChooseTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
