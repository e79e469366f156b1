/*
 * Moves the distributor form between tiers. It holds a name field and a table field listing
 * persons, each with a role and a distributor flag. It also holds two plain properties for the
 * distributor key and the user key. Field data are reached through getFieldByClass, while the two
 * keys are ordinary fields with getters and setters.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class DistributorFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * An inner table field data class whose row class is itself inner, so each row object belongs to
   * one table instance.
   */
  public class DistributorTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public DistributorTableRowData addRow() {
      return (DistributorTableRowData) super.addRow();
    }

    @Override
    public DistributorTableRowData addRow(int rowState) {
      return (DistributorTableRowData) super.addRow(rowState);
    }

    /**
     * The base addRow builds its rows through this method, so the row casts above depend on it.
     */
    @Override
    public DistributorTableRowData createRow() {
      return new DistributorTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return DistributorTableRowData.class;
    }

    @Override
    public DistributorTableRowData[] getRows() {
      return (DistributorTableRowData[]) super.getRows();
    }

    @Override
    public DistributorTableRowData rowAt(int index) {
      return (DistributorTableRowData) super.rowAt(index);
    }

    public class DistributorTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      /**
       * A primitive boolean, so a new row starts as false and cannot express an unset value,
       * unlike the nullable person and role.
       */
      private boolean m_distributor;

      public boolean getDistributor() {
        return m_distributor;
      }

      public void setDistributor(boolean distributor) {
        m_distributor = distributor;
      }

      private PersonKey m_person;

      public PersonKey getPerson() {
        return m_person;
      }

      public void setPerson(PersonKey person) {
        m_person = person;
      }

      /**
       * The role is a Uid code value and may be null until set.
       */
      private Uid m_role;

      public Uid getRole() {
        return m_role;
      }

      public void setRole(Uid role) {
        m_role = role;
      }
    }
  }

  public DistributorTable getDistributorTable() {
    return getFieldByClass(DistributorTable.class);
  }

  /**
   * A plain property, not field data, so getFieldByClass cannot return it.
   */
  private DistributorKey m_distributorKey;

  public DistributorKey getDistributorKey() {
    return m_distributorKey;
  }

  public void setDistributorKey(DistributorKey distributorKey) {
    m_distributorKey = distributorKey;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  private UserKey m_userKey;

  public UserKey getUserKey() {
    return m_userKey;
  }

  public void setUserKey(UserKey userKey) {
    m_userKey = userKey;
  }
}
