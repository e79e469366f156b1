/*
 * Field data for a substitution box that holds two table fields. One lists the users who
 * substitute for someone, and the other lists the users someone substitutes for. Each table
 * reaches its rows through the base table bean data, and its overrides cast those rows to the
 * table's own row class. createRow and getRowType name that class, and every row carries one
 * UserKey. The box is abstract, so a concrete form data supplies it as a nested subclass and finds
 * the two tables with getFieldByClass.
 */
package com.drasavo.crm.shared.core.user.substitution;

import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractSubstitutionBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * A table of the users who substitute, with one UserKey per row.
   */
  public static class SubstitutedByTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public SubstitutedByTableRowData addRow() {
      return (SubstitutedByTableRowData) super.addRow();
    }

    @Override
    public SubstitutedByTableRowData addRow(int rowState) {
      return (SubstitutedByTableRowData) super.addRow(rowState);
    }

    /**
     * Rows built here are what make the casts in addRow and rowAt valid.
     */
    @Override
    public SubstitutedByTableRowData createRow() {
      return new SubstitutedByTableRowData();
    }

    /**
     * Must name the same class that createRow builds, because the cast in getRows depends on the
     * base array having this element type.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return SubstitutedByTableRowData.class;
    }

    @Override
    public SubstitutedByTableRowData[] getRows() {
      return (SubstitutedByTableRowData[]) super.getRows();
    }

    @Override
    public SubstitutedByTableRowData rowAt(int index) {
      return (SubstitutedByTableRowData) super.rowAt(index);
    }

    /**
     * Holds one user key, which may be null.
     */
    public static class SubstitutedByTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private UserKey m_substitutedBy;

      public UserKey getSubstitutedBy() {
        return m_substitutedBy;
      }

      public void setSubstitutedBy(UserKey substitutedBy) {
        m_substitutedBy = substitutedBy;
      }
    }
  }

  public SubstitutedByTable getSubstitutedByTable() {
    return getFieldByClass(SubstitutedByTable.class);
  }

  /**
   * A table of the users being substituted, built the same way as SubstitutedByTable but with its
   * own row class.
   */
  public static class SubstitutesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public SubstitutesTableRowData addRow() {
      return (SubstitutesTableRowData) super.addRow();
    }

    @Override
    public SubstitutesTableRowData addRow(int rowState) {
      return (SubstitutesTableRowData) super.addRow(rowState);
    }

    /**
     * Keeps this table's casts valid; mixing its row class with SubstitutedByTable's would fail at
     * the casts.
     */
    @Override
    public SubstitutesTableRowData createRow() {
      return new SubstitutesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return SubstitutesTableRowData.class;
    }

    @Override
    public SubstitutesTableRowData[] getRows() {
      return (SubstitutesTableRowData[]) super.getRows();
    }

    @Override
    public SubstitutesTableRowData rowAt(int index) {
      return (SubstitutesTableRowData) super.rowAt(index);
    }

    public static class SubstitutesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * The accessors use this spelling, so any rename must change the field, the setter and the
       * getter together.
       */
      private UserKey m_subsitutedUser;

      public void setSubsitutedUser(UserKey subsitutedUser) {
        m_subsitutedUser = subsitutedUser;
      }

      public UserKey getSubsitutedUser() {
        return m_subsitutedUser;
      }
    }
  }

  public SubstitutesTable getSubstitutesTable() {
    return getFieldByClass(SubstitutesTable.class);
  }
}
