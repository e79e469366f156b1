/*
 * Form data holding one table field whose rows pair a language Uid with a name string.
 * getTranslationTable looks up the table's field-data instance by its class. The table's overrides
 * narrow the base row API to TranslationTableRowData: createRow builds each row, and getRowType
 * names that same class.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyManagementTranslationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public class TranslationTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    /**
     * The cast holds because rows added through the base class are built by createRow below.
     */
    @Override
    public TranslationTableRowData addRow() {
      return (TranslationTableRowData) super.addRow();
    }

    @Override
    public TranslationTableRowData addRow(int rowState) {
      return (TranslationTableRowData) super.addRow(rowState);
    }

    @Override
    public TranslationTableRowData createRow() {
      return new TranslationTableRowData();
    }

    /**
     * Kept in step with createRow so that the typed casts in this table hold.
     */
    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TranslationTableRowData.class;
    }

    @Override
    public TranslationTableRowData[] getRows() {
      return (TranslationTableRowData[]) super.getRows();
    }

    @Override
    public TranslationTableRowData rowAt(int index) {
      return (TranslationTableRowData) super.rowAt(index);
    }

    /**
     * An inner, non-static class, so each row needs an enclosing TranslationTable instance, which
     * the `new` in createRow supplies.
     */
    public class TranslationTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_language;

      public Uid getLanguage() {
        return m_language;
      }

      public void setLanguage(Uid language) {
        m_language = language;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }
    }
  }

  public TranslationTable getTranslationTable() {
    return getFieldByClass(TranslationTable.class);
  }
}
