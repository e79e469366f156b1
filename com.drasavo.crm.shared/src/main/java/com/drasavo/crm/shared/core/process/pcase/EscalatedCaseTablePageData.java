/*
 * Table page data for escalated case lists. Every override narrows the base page data to
 * EscalatedCaseTableRowData, so callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class EscalatedCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public EscalatedCaseTableRowData addRow() {
    // The cast relies on the base class creating rows through createRow, which returns the
    // narrowed row type.
    return (EscalatedCaseTableRowData) super.addRow();
  }

  @Override
  public EscalatedCaseTableRowData addRow(int rowState) {
    return (EscalatedCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public EscalatedCaseTableRowData createRow() {
    return new EscalatedCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return EscalatedCaseTableRowData.class;
  }

  @Override
  public EscalatedCaseTableRowData[] getRows() {
    // The array cast needs the base class to build its array from getRowType.
    return (EscalatedCaseTableRowData[]) super.getRows();
  }

  @Override
  public EscalatedCaseTableRowData rowAt(int index) {
    return (EscalatedCaseTableRowData) super.rowAt(index);
  }

  public static class EscalatedCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
