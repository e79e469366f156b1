/*
 * Transfer data for a box holding one table row per language, plus a document descriptor for the
 * whole box. Each row carries an ActionLanguageKey, a language Uid, a subject string, a Boolean
 * default flag and a nested form data object of any form type. getActionLanguageTable finds the
 * table field by class among the field data this object holds. Rows come from addRow or createRow,
 * and both yield ActionLanguageTableRowData.
 */
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.report.common.DocumentDescriptor;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

/**
 * Abstract, so it is used only through subclasses, which inherit the language table and the
 * descriptor.
 */
public abstract class AbstractActionLanguageBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class ActionLanguageTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActionLanguageTableRowData addRow() {
      // The cast holds because the base addRow appends a row made by createRow, which returns
      // ActionLanguageTableRowData.
      return (ActionLanguageTableRowData) super.addRow();
    }

    @Override
    public ActionLanguageTableRowData addRow(int rowState) {
      // Same as addRow, except that rowState is handed to the base for the new row.
      return (ActionLanguageTableRowData) super.addRow(rowState);
    }

    @Override
    public ActionLanguageTableRowData createRow() {
      return new ActionLanguageTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      // Must name the class that createRow builds, because the array cast in getRows holds only
      // when both agree.
      return ActionLanguageTableRowData.class;
    }

    @Override
    public ActionLanguageTableRowData[] getRows() {
      return (ActionLanguageTableRowData[]) super.getRows();
    }

    @Override
    public ActionLanguageTableRowData rowAt(int index) {
      return (ActionLanguageTableRowData) super.rowAt(index);
    }

    /**
     * Static, so a row keeps no reference to an enclosing table instance and is serialised on its
     * own.
     */
    public static class ActionLanguageTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private ActionLanguageKey m_actionLanguageKey;

      public ActionLanguageKey getActionLanguageKey() {
        return m_actionLanguageKey;
      }

      public void setActionLanguageKey(ActionLanguageKey actionLanguageKey) {
        m_actionLanguageKey = actionLanguageKey;
      }
      /**
       * Typed as the base AbstractFormData, so any form's data can sit in a row, and readers cast
       * it to the type they expect.
       */
      private AbstractFormData m_formData;

      public AbstractFormData getFormData() {
        return m_formData;
      }
      /**
       * Boxed Boolean: it may be null as well as true or false, and unboxing it without a check
       * throws NullPointerException.
       */
      private Boolean m_defaultLanguage;

      public Boolean getDefaultLanguage() {
        return m_defaultLanguage;
      }

      public void setFormData(AbstractFormData formData) {
        m_formData = formData;
      }

      public void setDefaultLanguage(Boolean defaultLanguage) {
        m_defaultLanguage = defaultLanguage;
      }
      private Uid m_language;

      public Uid getLanguage() {
        return m_language;
      }

      public void setLanguage(Uid language) {
        m_language = language;
      }
      private String m_subject;

      public String getSubject() {
        return m_subject;
      }

      public void setSubject(String subject) {
        m_subject = subject;
      }
    }
  }

  public ActionLanguageTable getActionLanguageTable() {
    return getFieldByClass(ActionLanguageTable.class);
  }
  /**
   * A plain property beside the table rather than a field looked up by class, so it is set and
   * read directly.
   */
  private DocumentDescriptor m_documentDescriptor;

  public DocumentDescriptor getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public void setDocumentDescriptor(DocumentDescriptor documentDescriptor) {
    m_documentDescriptor = documentDescriptor;
  }
}
