/*
 * Typed table page data for team cases. createRow makes TeamCaseTableRowData, getRowType names it,
 * and the other overrides cast the inherited results to it.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamCaseTablePageData extends AbstractCaseTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamCaseTableRowData addRow() {
    // The cast would fail with a ClassCastException if a row of another class were added.
    return (TeamCaseTableRowData) super.addRow();
  }

  @Override
  public TeamCaseTableRowData addRow(int rowState) {
    return (TeamCaseTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamCaseTableRowData createRow() {
    return new TeamCaseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamCaseTableRowData.class;
  }

  @Override
  public TeamCaseTableRowData[] getRows() {
    // The array cast holds only if the base array was created with this row class.
    return (TeamCaseTableRowData[]) super.getRows();
  }

  @Override
  public TeamCaseTableRowData rowAt(int index) {
    return (TeamCaseTableRowData) super.rowAt(index);
  }

  public static class TeamCaseTableRowData extends AbstractCaseTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
