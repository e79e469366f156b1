/*
 * Typed communication table data for the team page: each override casts the base result to
 * TeamCommunicationTableRowData. Those casts rely on createRow building that class and on
 * getRowType reporting it. getRows in particular casts a whole array, which succeeds only when the
 * array was created with this exact component type.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamCommunicationTablePageData extends AbstractCommunicationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamCommunicationTableRowData addRow() {
    return (TeamCommunicationTableRowData) super.addRow();
  }

  @Override
  public TeamCommunicationTableRowData addRow(int rowState) {
    return (TeamCommunicationTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamCommunicationTableRowData createRow() {
    return new TeamCommunicationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamCommunicationTableRowData.class;
  }

  @Override
  public TeamCommunicationTableRowData[] getRows() {
    return (TeamCommunicationTableRowData[]) super.getRows();
  }

  @Override
  public TeamCommunicationTableRowData rowAt(int index) {
    return (TeamCommunicationTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields to the shared row.
   */
  public static class TeamCommunicationTableRowData extends AbstractCommunicationTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
