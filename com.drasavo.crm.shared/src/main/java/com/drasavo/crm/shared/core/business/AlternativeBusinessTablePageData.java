/*
 * Page data for the alternative business table. Every row method casts the base class result to
 * AlternativeBusinessTableRowData. createRow and getRowType both name that class, and they must
 * keep doing so, because rows or arrays of another type would make the casts throw
 * ClassCastException.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AlternativeBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AlternativeBusinessTableRowData addRow() {
    return (AlternativeBusinessTableRowData) super.addRow();
  }

  @Override
  public AlternativeBusinessTableRowData addRow(int rowState) {
    return (AlternativeBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public AlternativeBusinessTableRowData createRow() {
    return new AlternativeBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AlternativeBusinessTableRowData.class;
  }

  @Override
  public AlternativeBusinessTableRowData[] getRows() {
    return (AlternativeBusinessTableRowData[]) super.getRows();
  }

  @Override
  public AlternativeBusinessTableRowData rowAt(int index) {
    return (AlternativeBusinessTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields of its own; its values come from AbstractBusinessTableRowData.
   */
  public static class AlternativeBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
