/*
 * Person table page data for team members. It reuses the AbstractPersonTablePageData base and adds
 * a last-communication date to each row. createRow and getRowType name TeamPersonTableRowData, and
 * the overrides narrow the inherited results to that class so callers get typed rows.
 */
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;

public class TeamPersonTablePageData extends AbstractPersonTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamPersonTableRowData addRow() {
    return (TeamPersonTableRowData) super.addRow();
  }

  @Override
  public TeamPersonTableRowData addRow(int rowState) {
    return (TeamPersonTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamPersonTableRowData createRow() {
    return new TeamPersonTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamPersonTableRowData.class;
  }

  @Override
  public TeamPersonTableRowData[] getRows() {
    return (TeamPersonTableRowData[]) super.getRows();
  }

  @Override
  public TeamPersonTableRowData rowAt(int index) {
    return (TeamPersonTableRowData) super.rowAt(index);
  }

  public static class TeamPersonTableRowData extends AbstractPersonTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Stores the given Date object itself, so a caller who mutates it afterwards changes this row
     * too; it is null until set.
     */
    private Date m_lastCommunicationDate;

    public Date getLastCommunicationDate() {
      return m_lastCommunicationDate;
    }

    public void setLastCommunicationDate(Date lastCommunicationDate) {
      m_lastCommunicationDate = lastCommunicationDate;
    }
  }
}
