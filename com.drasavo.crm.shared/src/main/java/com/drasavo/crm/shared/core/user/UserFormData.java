/*
 * Form data for editing a user. It holds value fields for type, person, login id, password, lock,
 * validity, department and groupware interface; tables for roles, partitions and teams; and boxes
 * for substitution and notification settings. Each getter fetches its field data by class through
 * getFieldByClass. The user key is a plain property outside the fields, and setRoleTree fills the
 * role table from a map of partitions to roles.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.user.substitution.AbstractSubstitutionBoxData;
import java.util.Date;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class UserFormData extends AbstractConfigurableFormData {
  private static final long serialVersionUID = 1L;
  /**
   * The user key is held as a plain member, not as field data, so it is set and read only through
   * setUserKey and getUserKey.
   */
  private UserKey m_userKey;

  /**
   * Each nested value field class is an empty typed marker whose generic argument fixes the value
   * type; the class itself is the key that getFieldByClass uses.
   */
  public static class UserType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public UserType getUserType() {
    return getFieldByClass(UserType.class);
  }

  /**
   * GroupwareInterface, like UserType and Department, holds a Uid rather than a display text.
   */
  public static class GroupwareInterface extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public GroupwareInterface getGroupwareInterface() {
    return getFieldByClass(GroupwareInterface.class);
  }

  public static class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public static class UserId extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public UserId getUserId() {
    return getFieldByClass(UserId.class);
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public static class Password extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Password getPassword() {
    return getFieldByClass(Password.class);
  }

  public static class Locked extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public Locked getLocked() {
    return getFieldByClass(Locked.class);
  }

  /**
   * ValidUntil holds a java.util.Date, so a time of day is carried along with the date.
   */
  public static class ValidUntil extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ValidUntil getValidUntil() {
    return getFieldByClass(ValidUntil.class);
  }

  public static class Department extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Department getDepartment() {
    return getFieldByClass(Department.class);
  }

  /**
   * Typed table field data. The overrides narrow the row API to RoleTableRowData, and the casts
   * depend on the base creating rows through createRow and arrays of getRowType.
   */
  public static class RoleTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public RoleTableRowData addRow() {
      return (RoleTableRowData) super.addRow();
    }

    @Override
    public RoleTableRowData addRow(int rowState) {
      return (RoleTableRowData) super.addRow(rowState);
    }

    @Override
    public RoleTableRowData createRow() {
      return new RoleTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return RoleTableRowData.class;
    }

    @Override
    public RoleTableRowData[] getRows() {
      return (RoleTableRowData[]) super.getRows();
    }

    @Override
    public RoleTableRowData rowAt(int index) {
      return (RoleTableRowData) super.rowAt(index);
    }

    /**
     * A row pairs one partition with one role, so a user with several roles in a partition has one
     * row per role.
     */
    public static class RoleTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_partition;
      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public Uid getPartition() {
        return m_partition;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      public void setPartition(Uid partition) {
        m_partition = partition;
      }
    }
  }

  public RoleTable getRoleTable() {
    return getFieldByClass(RoleTable.class);
  }

  /**
   * The roles per partition as the user facade sets them: the role table holds a row per partition and role.
   */
  public void setRoleTree(Map<Uid, List<Uid>> roleTree) {
    // Existing rows are dropped first, so the call replaces the table's rows instead of adding to
    // them. A null map then throws NullPointerException after the table is already empty.
    getRoleTable().clearRows();
    // For example, the map {P1: [R1, R2], P2: [R3]} yields three rows, (P1, R1), (P1, R2) and (P2,
    // R3), in the map's iteration order. A partition with an empty list leaves no row, and a role
    // repeated in a list gives duplicate rows.
    for (Map.Entry<Uid, List<Uid>> partition : roleTree.entrySet()) {
      // A null role list throws NullPointerException here and leaves the rows already added for
      // earlier partitions in the table.
      for (Uid roleUid : partition.getValue()) {
        // Each row is added through getRoleTable, so it goes into the same field data that
        // clearRows emptied.
        RoleTable.RoleTableRowData row = getRoleTable().addRow();
        row.setPartition(partition.getKey());
        row.setRole(roleUid);
      }
    }
  }

  /**
   * Each partition table row holds a single partition Uid. The overrides narrow the base API to
   * PartitionTableRowData in the same way as the role table does.
   */
  public static class PartitionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PartitionTableRowData addRow() {
      return (PartitionTableRowData) super.addRow();
    }

    @Override
    public PartitionTableRowData addRow(int rowState) {
      return (PartitionTableRowData) super.addRow(rowState);
    }

    @Override
    public PartitionTableRowData createRow() {
      return new PartitionTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return PartitionTableRowData.class;
    }

    @Override
    public PartitionTableRowData[] getRows() {
      return (PartitionTableRowData[]) super.getRows();
    }

    @Override
    public PartitionTableRowData rowAt(int index) {
      return (PartitionTableRowData) super.rowAt(index);
    }

    public static class PartitionTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_partition;

      public Uid getPartition() {
        return m_partition;
      }

      public void setPartition(Uid partition) {
        m_partition = partition;
      }
    }
  }

  public PartitionTable getPartitionTable() {
    return getFieldByClass(PartitionTable.class);
  }

  /**
   * Team table rows pair a team with a partition and a role, and the overrides narrow the row API
   * to TeamsTableRowData.
   */
  public static class TeamsTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TeamsTableRowData addRow() {
      return (TeamsTableRowData) super.addRow();
    }

    @Override
    public TeamsTableRowData addRow(int rowState) {
      return (TeamsTableRowData) super.addRow(rowState);
    }

    @Override
    public TeamsTableRowData createRow() {
      return new TeamsTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TeamsTableRowData.class;
    }

    @Override
    public TeamsTableRowData[] getRows() {
      return (TeamsTableRowData[]) super.getRows();
    }

    @Override
    public TeamsTableRowData rowAt(int index) {
      return (TeamsTableRowData) super.rowAt(index);
    }

    /**
     * All three Uids start null and are set independently; nothing here ties a row's partition or
     * role to its team.
     */
    public static class TeamsTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_team;
      private Uid m_partition;
      private Uid m_role;

      public Uid getTeam() {
        return m_team;
      }

      public Uid getPartition() {
        return m_partition;
      }

      public Uid getRole() {
        return m_role;
      }

      public void setTeam(Uid team) {
        m_team = team;
      }

      public void setRole(Uid role) {
        m_role = role;
      }

      public void setPartition(Uid partition) {
        m_partition = partition;
      }
    }
  }

  public TeamsTable getTeamsTable() {
    return getFieldByClass(TeamsTable.class);
  }

  public static class ConfirmPassword extends AbstractValueFieldData<Object> {
    private static final long serialVersionUID = 1L;
  }

  public ConfirmPassword getConfirmPassword() {
    return getFieldByClass(ConfirmPassword.class);
  }

  /**
   * The substitution box data is fetched by class like the value fields, and its contents come
   * from AbstractSubstitutionBoxData.
   */
  public SubstitionBox getSubstitionBox() {
    return getFieldByClass(SubstitionBox.class);
  }

  public static class SubstitionBox extends AbstractSubstitutionBoxData {
    private static final long serialVersionUID = 1L;
  }

  public NotificationBox getNotificationBox() {
    return getFieldByClass(NotificationBox.class);
  }

  /**
   * Groups three notification value fields: two Uid groups for ticket and case notifications and a
   * Boolean for complete ticket history. Each is reached through the box's own getFieldByClass.
   */
  public static class NotificationBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public TicketNotificationGroup getTicketNotificationGroup() {
      return getFieldByClass(TicketNotificationGroup.class);
    }

    public TicketNotificationCompleteHistory getTicketNotificationCompleteHistory() {
      return getFieldByClass(TicketNotificationCompleteHistory.class);
    }

    public CaseNotificationGroup getCaseNotificationGroup() {
      return getFieldByClass(CaseNotificationGroup.class);
    }

    public static class TicketNotificationGroup extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }

    public static class TicketNotificationCompleteHistory extends AbstractValueFieldData<Boolean> {
      private static final long serialVersionUID = 1L;
    }

    public static class CaseNotificationGroup extends AbstractValueFieldData<Uid> {
      private static final long serialVersionUID = 1L;
    }
  }
}
