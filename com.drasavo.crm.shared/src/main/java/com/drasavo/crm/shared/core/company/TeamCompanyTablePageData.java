/*
 * Typed page data for a company table shown per team, whose rows add a last communication date.
 * The row class is named in createRow and getRowType. The other overrides cast inherited results
 * to it, which relies on the base class making rows through createRow.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import java.util.Date;

public class TeamCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamCompanyTableRowData addRow() {
    return (TeamCompanyTableRowData) super.addRow();
  }

  @Override
  public TeamCompanyTableRowData addRow(int rowState) {
    return (TeamCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamCompanyTableRowData createRow() {
    return new TeamCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamCompanyTableRowData.class;
  }

  @Override
  public TeamCompanyTableRowData[] getRows() {
    return (TeamCompanyTableRowData[]) super.getRows();
  }

  @Override
  public TeamCompanyTableRowData rowAt(int index) {
    return (TeamCompanyTableRowData) super.rowAt(index);
  }

  public static class TeamCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Date of the last communication, null until set. The setter stores the Date object itself, so
     * later changes to it by the caller show in the row.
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
