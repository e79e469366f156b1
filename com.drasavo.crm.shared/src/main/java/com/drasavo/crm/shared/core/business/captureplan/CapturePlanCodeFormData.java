/*
 * Form data for editing one capture plan code, named by codeUid. One table has a row per attribute
 * with the domain keys chosen for it, another a row per role with a nested form data object as its
 * value. MissingAttribute and MissingRole each hold an array of Uids beside those tables. Fields
 * are reached through getFieldByClass, and each table narrows the Scout row accessors to its own
 * row type.
 */
package com.drasavo.crm.shared.core.business.captureplan;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CapturePlanCodeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * createRow and getRowType must name the same row class, since the casts in addRow, getRows and
   * rowAt rely on the base making rows through createRow and arrays of the getRowType element
   * type.
   */
  public static class ValueAttributeTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ValueAttributeTableRowData addRow() {
      return (ValueAttributeTableRowData) super.addRow();
    }

    @Override
    public ValueAttributeTableRowData addRow(int rowState) {
      return (ValueAttributeTableRowData) super.addRow(rowState);
    }

    @Override
    public ValueAttributeTableRowData createRow() {
      return new ValueAttributeTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ValueAttributeTableRowData.class;
    }

    @Override
    public ValueAttributeTableRowData[] getRows() {
      return (ValueAttributeTableRowData[]) super.getRows();
    }

    @Override
    public ValueAttributeTableRowData rowAt(int index) {
      return (ValueAttributeTableRowData) super.rowAt(index);
    }

    public static class ValueAttributeTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_attribute;

      public void setAttribute(Uid attribute) {
        m_attribute = attribute;
      }
      /**
       * The array is kept as passed and shared with the caller; null and an empty array are both
       * stored unchanged.
       */
      private IDomainKey[] m_value;

      public void setValue(IDomainKey[] value) {
        m_value = value;
      }

      public IDomainKey[] getValue() {
        return m_value;
      }

      public Uid getAttribute() {
        return m_attribute;
      }
    }
  }

  public ValueAttributeTable getValueAttributeTable() {
    return getFieldByClass(ValueAttributeTable.class);
  }

  /**
   * Built like ValueAttributeTable; the same pairing of createRow and getRowType keeps its casts
   * valid.
   */
  public static class ValueRoleTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ValueRoleTableRowData addRow() {
      return (ValueRoleTableRowData) super.addRow();
    }

    @Override
    public ValueRoleTableRowData addRow(int rowState) {
      return (ValueRoleTableRowData) super.addRow(rowState);
    }

    @Override
    public ValueRoleTableRowData createRow() {
      return new ValueRoleTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ValueRoleTableRowData.class;
    }

    @Override
    public ValueRoleTableRowData[] getRows() {
      return (ValueRoleTableRowData[]) super.getRows();
    }

    @Override
    public ValueRoleTableRowData rowAt(int index) {
      return (ValueRoleTableRowData) super.rowAt(index);
    }

    public static class ValueRoleTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_role;

      public void setRole(Uid role) {
        m_role = role;
      }
      /**
       * Declared as AbstractFormData, so any form data subclass fits and a reader must cast to the
       * concrete type it expects.
       */
      private AbstractFormData m_value;

      public void setValue(AbstractFormData value) {
        m_value = value;
      }

      public Uid getRole() {
        return m_role;
      }

      public AbstractFormData getValue() {
        return m_value;
      }
    }
  }

  public ValueRoleTable getValueRoleTable() {
    return getFieldByClass(ValueRoleTable.class);
  }
  /**
   * A plain property, not a field, so getFieldByClass does not find it.
   */
  private Uid m_codeUid;

  public Uid getCodeUid() {
    return m_codeUid;
  }

  /**
   * Holds several Uids as one value; null when nothing was set, and MissingRole below works the
   * same way.
   */
  public static class MissingAttribute extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public MissingAttribute getMissingAttribute() {
    return getFieldByClass(MissingAttribute.class);
  }

  public static class MissingRole extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public MissingRole getMissingRole() {
    return getFieldByClass(MissingRole.class);
  }

  public void setCodeUid(Uid codeUid) {
    m_codeUid = codeUid;
  }
}
