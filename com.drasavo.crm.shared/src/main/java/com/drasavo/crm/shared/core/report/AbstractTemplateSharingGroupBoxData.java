/*
 * Form data for a group box that lists templates in one table. Each row refers to a template by
 * Uid and carries its name, description, sort code, and Shared and default selection flags. The
 * table builds rows of its own row class so the narrowed accessors can cast, and getTemplateTable
 * finds the table by class.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;

public abstract class AbstractTemplateSharingGroupBoxData extends AbstractFormFieldData {
  private static final long serialVersionUID = 1L;

  public static class TemplateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TemplateTableRowData addRow() {
      return (TemplateTableRowData) super.addRow();
    }

    @Override
    public TemplateTableRowData addRow(int rowState) {
      return (TemplateTableRowData) super.addRow(rowState);
    }

    /**
     * Paired with getRowType below; both must name TemplateTableRowData for the casts in addRow,
     * getRows and rowAt to hold.
     */
    @Override
    public TemplateTableRowData createRow() {
      return new TemplateTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TemplateTableRowData.class;
    }

    @Override
    public TemplateTableRowData[] getRows() {
      return (TemplateTableRowData[]) super.getRows();
    }

    @Override
    public TemplateTableRowData rowAt(int index) {
      return (TemplateTableRowData) super.rowAt(index);
    }

    public static class TemplateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      /**
       * The flags are Boolean objects, so a row can hold true, false or null; callers that unbox
       * them must handle null.
       */
      private Boolean m_defaultSelection;
      private Uid m_templateRefKey;
      private Boolean m_shared;
      private String m_name;
      private String m_description;
      /**
       * Integer sort code, null until set; this class applies no ordering.
       */
      private Integer m_sortCode;

      public Boolean getShared() {
        return m_shared;
      }

      public void setShared(Boolean shared) {
        m_shared = shared;
      }

      public Uid getTemplateRefKey() {
        return m_templateRefKey;
      }

      /**
       * Sets the template that the row refers to (its template ref key).
       */
      public void setTemplateRefUid(Uid templateRefUid) {
        // Writes the same field as setTemplateRefKey, so getTemplateRefKey returns whichever of
        // the two setters ran last; for example, setTemplateRefUid(a) followed by
        // setTemplateRefKey(b) yields b.
        m_templateRefKey = templateRefUid;
      }

      public void setTemplateRefKey(Uid templateRefKey) {
        m_templateRefKey = templateRefKey;
      }

      public Boolean getDefaultSelection() {
        return m_defaultSelection;
      }

      public void setDefaultSelection(Boolean defaultSelection) {
        m_defaultSelection = defaultSelection;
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

      public Integer getSortCode() {
        return m_sortCode;
      }

      public void setSortCode(Integer sortCode) {
        m_sortCode = sortCode;
      }
    }
  }

  public TemplateTable getTemplateTable() {
    return getFieldByClass(TemplateTable.class);
  }
}
