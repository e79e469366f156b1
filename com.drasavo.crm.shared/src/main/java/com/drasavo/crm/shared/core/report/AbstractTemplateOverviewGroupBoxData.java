/*
 * Form data for a template overview group box that holds one nested group box with a partition
 * table. The table reuses the shared partition table and its row, and adds to each row the
 * template document bean for that partition. getFieldByClass links the outer box to the inner box,
 * and the inner box to the table.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTemplateOverviewGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class TemplatePartitionGroupBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public static class TemplatePartitionTable extends AbstractPartitionGroupBoxData.PartitionTable {
      private static final long serialVersionUID = 1L;

      @Override
      public TemplatePartitionTableRowData addRow() {
        return (TemplatePartitionTableRowData) super.addRow();
      }

      @Override
      public TemplatePartitionTableRowData addRow(int rowState) {
        return (TemplatePartitionTableRowData) super.addRow(rowState);
      }

      /**
       * Overrides the parent partition table's row factory so every new row is a
       * TemplatePartitionTableRowData, which the narrowed addRow, getRows and rowAt casts rely on.
       */
      @Override
      public TemplatePartitionTableRowData createRow() {
        return new TemplatePartitionTableRowData();
      }

      @Override
      public Class<? extends AbstractTableRowData> getRowType() {
        return TemplatePartitionTableRowData.class;
      }

      @Override
      public TemplatePartitionTableRowData[] getRows() {
        return (TemplatePartitionTableRowData[]) super.getRows();
      }

      @Override
      public TemplatePartitionTableRowData rowAt(int index) {
        return (TemplatePartitionTableRowData) super.rowAt(index);
      }

      /**
       * A partition row (see {@link AbstractPartitionGroupBoxData.PartitionTable}) with the template's documents of that partition.
       */
      public static class TemplatePartitionTableRowData extends AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData {
        private static final long serialVersionUID = 1L;
        /**
         * One bean per row, null until set; the partition columns themselves come from the
         * inherited row data.
         */
        private TemplateDocumentBean m_templateDocumentBean;

        public TemplateDocumentBean getTemplateDocumentBean() {
          return m_templateDocumentBean;
        }

        public void setTemplateDocumentBean(TemplateDocumentBean templateDocumentBean) {
          m_templateDocumentBean = templateDocumentBean;
        }
      }
    }

    /**
     * Looked up by class, so it returns the table instance held by this group box data rather than
     * a new one.
     */
    public TemplatePartitionTable getTemplatePartitionTable() {
      return getFieldByClass(TemplatePartitionTable.class);
    }
  }

  public TemplatePartitionGroupBox getTemplatePartitionGroupBox() {
    return getFieldByClass(TemplatePartitionGroupBox.class);
  }
}
