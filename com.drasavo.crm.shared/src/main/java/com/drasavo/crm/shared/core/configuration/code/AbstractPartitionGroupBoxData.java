/*
 * Form data for a group box that holds a table of partitions. Each row of the table pairs a
 * partition uid with a Boolean active flag. Subclasses nested in other form data, such as the code
 * forms, reach the table through getPartitionTable. The overrides in PartitionTable narrow the
 * generic row methods to PartitionTableRowData, so callers need no casts.
 */
package com.drasavo.crm.shared.core.configuration.code;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

/**
 * Group box with the table of the partitions an item is configured for.
 */
public abstract class AbstractPartitionGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  /**
   * Returns the table's field data, which is looked up by its class among this box's fields.
   */
  public PartitionTable getPartitionTable() {
    return getFieldByClass(PartitionTable.class);
  }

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

    /**
     * The casts in addRow, getRows and rowAt only hold while new rows are made here as
     * PartitionTableRowData. A subclass that returned another row type would make those casts
     * fail.
     */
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

      /**
       * The flag is boxed, so it may be null. Readers in CodeFormData test it with
       * Boolean.TRUE.equals, which treats null as inactive.
       */
      private Boolean m_active;

      public Boolean getActive() {
        return m_active;
      }

      public void setActive(Boolean active) {
        m_active = active;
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
