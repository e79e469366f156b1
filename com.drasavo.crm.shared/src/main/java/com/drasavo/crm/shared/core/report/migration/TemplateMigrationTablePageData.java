/*
 * Table data for the template migration page, built on AbstractTemplateTablePageData rather than
 * on the document migration base. Each row adds migration status columns to the template row: a
 * placeholder error text, availability flags, descriptor and placeholder migration states and the
 * document format. The overrides narrow the inherited table methods to
 * TemplateMigrationTableRowData. createRow and getRowType supply that class, so the casts hold.
 */
package com.drasavo.crm.shared.core.report.migration;

import com.drasavo.crm.shared.core.report.AbstractTemplateTablePageData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TemplateMigrationTablePageData extends AbstractTemplateTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TemplateMigrationTableRowData addRow() {
    return (TemplateMigrationTableRowData) super.addRow();
  }

  @Override
  public TemplateMigrationTableRowData addRow(int rowState) {
    return (TemplateMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public TemplateMigrationTableRowData createRow() {
    return new TemplateMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TemplateMigrationTableRowData.class;
  }

  @Override
  public TemplateMigrationTableRowData[] getRows() {
    return (TemplateMigrationTableRowData[]) super.getRows();
  }

  @Override
  public TemplateMigrationTableRowData rowAt(int index) {
    return (TemplateMigrationTableRowData) super.rowAt(index);
  }

  public static class TemplateMigrationTableRowData extends AbstractTemplateTablePageData.AbstractTemplateTableRowData {
    private static final long serialVersionUID = 1L;
    private String m_placeholderError;
    /**
     * Primitive boolean, so it reads false until set, whereas descriptorMigrated is a Boolean that
     * stays null until set.
     */
    private boolean m_allPlaceholdersAvailable;
    /**
     * Holds a String, not a flag, and is read through getRuntimetDescriptorAvailable.
     */
    private String m_runtimetDescriptorAvailable;
    /**
     * A String here, while the document migration rows keep the placeholder migrated state as a
     * boolean, so the value cannot be copied between the two row types without conversion.
     */
    private String m_placeholderMigrated;
    private String m_documentFormat;

    private Boolean m_descriptorMigrated;

    public Boolean getDescriptorMigrated() {
      return m_descriptorMigrated;
    }

    public void setDescriptorMigrated(Boolean descriptorMigrated) {
      m_descriptorMigrated = descriptorMigrated;
    }

    /**
     * Typed as Object, so the code that fills the row decides the value's type and readers must
     * cast it.
     */
    private Object m_htmlAvailable;

    public Object getHtmlAvailable() {
      return m_htmlAvailable;
    }

    public void setHtmlAvailable(Object htmlAvailable) {
      m_htmlAvailable = htmlAvailable;
    }

    public String getDocumentFormat() {
      return m_documentFormat;
    }

    public void setDocumentFormat(String documentFormat) {
      m_documentFormat = documentFormat;
    }

    public String getPlaceholderMigrated() {
      return m_placeholderMigrated;
    }

    public void setPlaceholderMigrated(String placeholderMigrated) {
      m_placeholderMigrated = placeholderMigrated;
    }

    public String getRuntimetDescriptorAvailable() {
      return m_runtimetDescriptorAvailable;
    }

    public void setRuntimetDescriptorAvailable(String runtimetDescriptorAvailable) {
      m_runtimetDescriptorAvailable = runtimetDescriptorAvailable;
    }

    public boolean getAllPlaceholdersAvailable() {
      return m_allPlaceholdersAvailable;
    }

    public void setAllPlaceholdersAvailable(boolean allPlaceholdersAvailable) {
      m_allPlaceholdersAvailable = allPlaceholdersAvailable;
    }

    public String getPlaceholderError() {
      return m_placeholderError;
    }

    public void setPlaceholderError(String placeholderError) {
      m_placeholderError = placeholderError;
    }
  }
}
