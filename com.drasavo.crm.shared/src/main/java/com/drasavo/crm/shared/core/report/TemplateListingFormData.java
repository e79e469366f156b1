/*
 * Form data for a listing of templates. Two plain properties, a template Uid and a domain key
 * descriptor, travel beside a table field whose rows describe templates by key, name, description,
 * default flag and sort code. The table's overrides narrow the Scout base class's row methods to
 * the nested row type, so callers get typed rows without casting.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TemplateListingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public static class TemplateTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TemplateTableRowData addRow() {
      // The cast holds because the base class builds each new row through createRow, which returns
      // this row type. Changing createRow or getRowType without the other makes these casts fail
      // with ClassCastException.
      return (TemplateTableRowData) super.addRow();
    }

    @Override
    public TemplateTableRowData addRow(int rowState) {
      return (TemplateTableRowData) super.addRow(rowState);
    }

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
      // Like the row casts, this array cast stays valid only while createRow and getRowType both
      // name TemplateTableRowData.
      return (TemplateTableRowData[]) super.getRows();
    }

    @Override
    public TemplateTableRowData rowAt(int index) {
      return (TemplateTableRowData) super.rowAt(index);
    }

    /**
     * Each field is a wrapper or reference type, so an unset sort code or default flag stays null
     * rather than 0 or false.
     */
    public static class TemplateTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Integer m_sortCode;
      private Boolean m_defaultSelection;
      private String m_description;
      private String m_name;
      private Uid m_templateKey;

      public void setTemplateKey(Uid templateKey) {
        m_templateKey = templateKey;
      }

      public void setName(String name) {
        m_name = name;
      }

      public void setDescription(String description) {
        m_description = description;
      }

      public void setDefaultSelection(Boolean defaultSelection) {
        m_defaultSelection = defaultSelection;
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
