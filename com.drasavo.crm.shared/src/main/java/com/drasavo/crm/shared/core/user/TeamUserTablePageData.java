/*
 * Typed table data for the users of a team. The overrides narrow the base row API to
 * TeamUserTableRowData, which adds a team role Uid and a team partition Uid to the inherited user
 * columns.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamUserTablePageData extends AbstractUserTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamUserTableRowData addRow() {
    return (TeamUserTableRowData) super.addRow();
  }

  @Override
  public TeamUserTableRowData addRow(int rowState) {
    return (TeamUserTableRowData) super.addRow(rowState);
  }

  /**
   * createRow and getRowType must both name TeamUserTableRowData, because the casts in addRow,
   * getRows and rowAt depend on the base creating rows and row arrays from them.
   */
  @Override
  public TeamUserTableRowData createRow() {
    return new TeamUserTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamUserTableRowData.class;
  }

  @Override
  public TeamUserTableRowData[] getRows() {
    return (TeamUserTableRowData[]) super.getRows();
  }

  @Override
  public TeamUserTableRowData rowAt(int index) {
    return (TeamUserTableRowData) super.rowAt(index);
  }

  public static class TeamUserTableRowData extends AbstractUserTablePageData.AbstractUserTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The team role and team partition start null and are filled only through their setters;
     * nothing here links one to the other.
     */
    private Uid m_teamRole;

    public Uid getTeamRole() {
      return m_teamRole;
    }

    public void setTeamRole(Uid teamRole) {
      m_teamRole = teamRole;
    }

    private Uid m_teamPartition;

    public Uid getTeamPartition() {
      return m_teamPartition;
    }

    public void setTeamPartition(Uid teamPartition) {
      m_teamPartition = teamPartition;
    }
  }
}
