/*
 * Typed page data for team business tables. The overrides narrow rows to TeamBusinessTableRowData,
 * which adds no fields to AbstractBusinessTableRowData.
 */
package com.drasavo.crm.shared.core.business;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamBusinessTablePageData extends AbstractBusinessTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamBusinessTableRowData addRow() {
    return (TeamBusinessTableRowData) super.addRow();
  }

  @Override
  public TeamBusinessTableRowData addRow(int rowState) {
    return (TeamBusinessTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamBusinessTableRowData createRow() {
    // Keep this in step with getRowType. The base class types the rows array from getRowType, and
    // the cast in getRows needs the two to agree.
    return new TeamBusinessTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamBusinessTableRowData.class;
  }

  @Override
  public TeamBusinessTableRowData[] getRows() {
    return (TeamBusinessTableRowData[]) super.getRows();
  }

  @Override
  public TeamBusinessTableRowData rowAt(int index) {
    return (TeamBusinessTableRowData) super.rowAt(index);
  }

  /**
   * Declares no columns of its own; all of them come from AbstractBusinessTableRowData.
   */
  public static class TeamBusinessTableRowData extends AbstractBusinessTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
