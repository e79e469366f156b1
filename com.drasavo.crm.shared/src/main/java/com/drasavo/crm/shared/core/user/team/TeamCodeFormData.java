/*
 * Code form data for teams that adds a partition box to the code data. The box holds a table with
 * one row per partition, and each row carries that partition's team members as TeamUserBean
 * entries with a role and a user key. markTeamMembersInserted walks these rows through
 * getTeamPartitionBox and flags each as inserted.
 */
package com.drasavo.crm.shared.core.user.team;

import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class TeamCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * A field holder for the partition table, reached through getTeamPartitionBox.
   */
  public static class TeamPartitionBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Its overrides cast base rows to TeamPartitionTableRowData, which createRow and getRowType
     * make valid.
     */
    public static class TeamPartitionTable extends AbstractTableFieldBeanData {
      private static final long serialVersionUID = 1L;

      @Override
      public TeamPartitionTableRowData addRow() {
        return (TeamPartitionTableRowData) super.addRow();
      }

      @Override
      public TeamPartitionTableRowData addRow(int rowState) {
        return (TeamPartitionTableRowData) super.addRow(rowState);
      }

      @Override
      public TeamPartitionTableRowData createRow() {
        return new TeamPartitionTableRowData();
      }

      @Override
      public Class<? extends AbstractTableRowData> getRowType() {
        return TeamPartitionTableRowData.class;
      }

      /**
       * The cast relies on the base class typing its array by getRowType.
       */
      @Override
      public TeamPartitionTableRowData[] getRows() {
        return (TeamPartitionTableRowData[]) super.getRows();
      }

      @Override
      public TeamPartitionTableRowData rowAt(int index) {
        return (TeamPartitionTableRowData) super.rowAt(index);
      }

      public static class TeamPartitionTableRowData extends AbstractTableRowData {
        private static final long serialVersionUID = 1L;
        /**
         * Stored and returned by reference, without copying; null means the member list was never
         * set for this partition.
         */
        private TeamUserBean[] m_teamUserBean;
        private Uid m_partition;

        public Uid getPartition() {
          return m_partition;
        }

        public void setPartition(Uid partition) {
          m_partition = partition;
        }

        public void setTeamUserBean(TeamUserBean[] teamUserBean) {
          m_teamUserBean = teamUserBean;
        }

        public TeamUserBean[] getTeamUserBean() {
          return m_teamUserBean;
        }
      }
    }

    public TeamPartitionTable getTeamPartitionTable() {
      return getFieldByClass(TeamPartitionTable.class);
    }
  }

  public TeamPartitionBox getTeamPartitionBox() {
    return getFieldByClass(TeamPartitionBox.class);
  }

  /**
   * Marks the rows of the team partition table, the team's members per partition, as inserted, so that the store
   * writes them all (an imported team).
   */
  public Object markTeamMembersInserted() {
    // Example: with three partition rows, all three get STATUS_INSERTED whatever state they had;
    // with no rows, the loop does nothing.
    for (AbstractTableRowData row : getTeamPartitionBox().getTeamPartitionTable().getRows()) {
      row.setRowState(AbstractTableRowData.STATUS_INSERTED);
    }
    // The return value carries nothing; callers see only the changed row states.
    return null;
  }
}
