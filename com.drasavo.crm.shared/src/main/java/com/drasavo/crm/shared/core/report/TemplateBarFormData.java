/*
 * Form data for a template bar that holds one table field, which getTemplateTable finds by its
 * class. Each row carries a template uid, a placeholder string, a sort index, a name and a
 * description.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class TemplateBarFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public TemplateTable getTemplateTable() {
    // getFieldByClass returns the field data instance of exactly this class that the form data
    // holds.
    return getFieldByClass(TemplateTable.class);
  }

  /**
   * addRow and getRows are not overridden here, so their results have the base row type and
   * callers cast them to TemplateTableRowData.
   */
  public static class TemplateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TemplateTableRowData createRow() {
      return new TemplateTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TemplateTableRowData.class;
    }

    public static class TemplateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_templateUid;
      private String m_placeholder;
      /**
       * An Integer, so a row can have no sort index at all; code that unboxes it must check for
       * null first.
       */
      private Integer m_sortIndex;
      private String m_name;
      private String m_description;

      public Uid getTemplateUid() {
        return m_templateUid;
      }

      public void setTemplateUid(Uid templateUid) {
        m_templateUid = templateUid;
      }

      public String getPlaceholder() {
        return m_placeholder;
      }

      public void setPlaceholder(String placeholder) {
        m_placeholder = placeholder;
      }

      public Integer getSortIndex() {
        return m_sortIndex;
      }

      public void setSortIndex(Integer sortIndex) {
        m_sortIndex = sortIndex;
      }

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      public String getDescription() {
        return m_description;
      }

      public void setDescription(String description) {
        m_description = description;
      }
    }
  }
}
