/*
 * Form data for editing one parameter: the parameter class plus a table whose rows each hold a
 * partition Uid, a value and its display text. The typed table overrides narrow the base table
 * methods to PartitionTableRowData.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Parameter form data.
 */
public class ParameterFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Class of the parameter being edited. It is a plain property, not a form field.
   */
  private Class<? extends IParameter<?, ?>> m_parameterType;

  public Class<? extends IParameter<?, ?>> getParameterType() {
    return m_parameterType;
  }

  public void setParameterType(Class<? extends IParameter<?, ?>> parameterType) {
    m_parameterType = parameterType;
  }

  public PartitionTable getPartitionTable() {
    // Looks up the table field by its class. PartitionTable is an inner class, so it exists only
    // inside a ParameterFormData.
    return getFieldByClass(PartitionTable.class);
  }

  public class PartitionTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public PartitionTableRowData addRow() {
      // The cast holds because rows are made by createRow, which returns PartitionTableRowData.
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
      // Gives the base class the row class, so the arrays that getRows returns can be cast.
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

      /**
       * Raw value with no fixed type, since the value type differs from one parameter to another;
       * m_displayText holds its formatted form.
       */
      private Object m_value;

      public Object getValue() {
        return m_value;
      }

      public void setValue(Object value) {
        m_value = value;
      }

      private String m_displayText;

      public String getDisplayText() {
        return m_displayText;
      }

      public void setDisplayText(String displayText) {
        m_displayText = displayText;
      }

      private Uid m_partition;

      public Uid getPartition() {
        return m_partition;
      }

      public void setPartition(Uid partition) {
        m_partition = partition;
      }
    }
  }

}
