/*
 * Shared base for template table pages. It narrows the Scout page data accessors to template rows.
 * Its abstract row holds the template key, type and partition as Uids, the entity as a String, a
 * Boolean protected flag, and name, description, active and sort as untyped Objects. It overrides
 * neither createRow nor getRowType, so each concrete page must supply rows of an
 * AbstractTemplateTableRowData subtype.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractTemplateTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTemplateTableRowData addRow() {
    // Succeeds only if the subclass's createRow returns an AbstractTemplateTableRowData; otherwise
    // the cast throws ClassCastException.
    return (AbstractTemplateTableRowData) super.addRow();
  }

  @Override
  public AbstractTemplateTableRowData addRow(int rowState) {
    return (AbstractTemplateTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTemplateTableRowData[] getRows() {
    return (AbstractTemplateTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTemplateTableRowData rowAt(int index) {
    return (AbstractTemplateTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractTemplateTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private String m_entity;

    private Uid m_templateKey;

    public Uid getTemplateKey() {
      return m_templateKey;
    }

    public void setTemplateKey(Uid templateKey) {
      m_templateKey = templateKey;
    }

    /**
     * Typed as Object, so any value may be stored; readers must cast and check the type
     * themselves.
     */
    private Object m_name;

    public Object getName() {
      return m_name;
    }

    public void setName(Object name) {
      m_name = name;
    }

    private Uid m_templateType;

    public Uid getTemplateType() {
      return m_templateType;
    }

    public void setTemplateType(Uid templateType) {
      m_templateType = templateType;
    }

    private Uid m_partition;

    public Uid getPartition() {
      return m_partition;
    }

    public void setPartition(Uid partition) {
      m_partition = partition;
    }

    private Object m_description;

    public Object getDescription() {
      return m_description;
    }

    public void setDescription(Object description) {
      m_description = description;
    }

    private Object m_active;

    public Object getActive() {
      return m_active;
    }

    public void setActive(Object active) {
      m_active = active;
    }

    private Object m_sort;

    public Object getSort() {
      return m_sort;
    }

    public void setSort(Object sort) {
      m_sort = sort;
    }

    /**
     * Boolean object, so null is possible beside true and false. The setter parameter is named
     * protectedValue because protected is a Java keyword.
     */
    private Boolean m_protected;

    public Boolean getProtected() {
      return m_protected;
    }

    public void setProtected(Boolean protectedValue) {
      m_protected = protectedValue;
    }

    public void setEntity(String entity) {
      m_entity = entity;
    }

    public String getEntity() {
      return m_entity;
    }
  }
}
