/*
 * Form data for an attachment bar: one table field whose rows hold an attachment's name, raw
 * content bytes and size in kilobytes. The table is reached by class through getAttachmentTable,
 * and getAttachementTable returns the same instance.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class AttachmentBarFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public AttachmentTable getAttachmentTable() {
    return getFieldByClass(AttachmentTable.class);
  }

  /**
   * The attachment table under the name of its facade's items (AttachementItems).
   */
  public AttachmentTable getAttachementTable() {
    return getAttachmentTable();
  }

  public static class AttachmentTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * Together with getRowType, this makes every row an AttachmentTableRowData, so a row returned
     * from addRow or addRowNonChanged can be cast to it to set its fields.
     */
    @Override
    public AttachmentTableRowData createRow() {
      return new AttachmentTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return AttachmentTableRowData.class;
    }

    /**
     * Appends a row of an attachment that is stored already (state non-changed).
     */
    public AbstractTableRowData addRowNonChanged() {
      return addRow(AbstractTableRowData.STATUS_NON_CHANGED);
    }

    public static class AttachmentTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * The array is stored and returned as is, without a copy, so changes the caller makes after
       * setContent show in the row.
       */
      private byte[] m_content;
      private String m_name;
      /**
       * Plain int, 0 until set; it is not computed from the content length.
       */
      private int m_sizeInKb;

      public byte[] getContent() {
        return m_content;
      }

      public void setContent(byte[] content) {
        m_content = content;
      }

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      public int getSizeInKb() {
        return m_sizeInKb;
      }

      public void setSizeInKb(int sizeInKb) {
        m_sizeInKb = sizeInKb;
      }
    }
  }
}
