/*
 * Form field data for a table that lists recorded changes. The outer box exposes one ChangesTable,
 * fetched by class through getFieldByClass. The table narrows every row accessor to
 * ChangesTableRowData by casting, and createRow and getRowType both name that class, which the
 * casts rely on. Each row describes one change: its IChangeKey, a type Uid, who made it and when,
 * and a flag for whether the change holds complete form data.
 */
package com.drasavo.crm.shared.core.timemachine;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Abstract timemachine table box data.
 */
public class AbstractTimemachineTableBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public ChangesTable getChangesTable() {
    return getFieldByClass(ChangesTable.class);
  }

  /**
   * Declared without static, so each ChangesTable instance belongs to an enclosing box data
   * instance.
   */
  public class ChangesTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ChangesTableRowData addRow() {
      return (ChangesTableRowData) super.addRow();
    }

    @Override
    public ChangesTableRowData addRow(int rowState) {
      return (ChangesTableRowData) super.addRow(rowState);
    }

    @Override
    public ChangesTableRowData createRow() {
      return new ChangesTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ChangesTableRowData.class;
    }

    @Override
    public ChangesTableRowData[] getRows() {
      return (ChangesTableRowData[]) super.getRows();
    }

    @Override
    public ChangesTableRowData rowAt(int index) {
      return (ChangesTableRowData) super.rowAt(index);
    }

    public static class ChangesTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private IChangeKey m_changeKey;

      public IChangeKey getChangeKey() {
        return m_changeKey;
      }

      public void setChangeKey(IChangeKey changeKey) {
        m_changeKey = changeKey;
      }

      /**
       * A Boolean object rather than a primitive, so besides true and false it can be null, which
       * is its value until set.
       */
      private Boolean m_isCompleteFormData;

      public Boolean getIsCompleteFormData() {
        return m_isCompleteFormData;
      }

      public void setIsCompleteFormData(Boolean isCompleteFormData) {
        m_isCompleteFormData = isCompleteFormData;
      }

      /**
       * The kind of change is held as a Uid code, not as text.
       */
      private Uid m_type;

      public Uid getType() {
        return m_type;
      }

      public void setType(Uid type) {
        m_type = type;
      }

      /**
       * The editor and the time come together with the change key and type to form one row per
       * change.
       */
      private UserKey m_modifiedBy;

      public UserKey getModifiedBy() {
        return m_modifiedBy;
      }

      public void setModifiedBy(UserKey modifiedBy) {
        m_modifiedBy = modifiedBy;
      }

      private Date m_modifiedOn;

      public Date getModifiedOn() {
        return m_modifiedOn;
      }

      public void setModifiedOn(Date modifiedOn) {
        m_modifiedOn = modifiedOn;
      }
    }
  }

}
