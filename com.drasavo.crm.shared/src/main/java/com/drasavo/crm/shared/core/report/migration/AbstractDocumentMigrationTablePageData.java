/*
 * Base table data for the action, process step and knowledge document migration pages; every row
 * carries a name, language uid, document format and placeholder-migrated flag. The overrides only
 * narrow the return types of the Scout table page data methods. This class overrides neither
 * createRow nor getRowType, so these casts succeed only when a subclass supplies rows of a
 * subclass of AbstractDocumentMigrationTableRowData.
 */
package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public abstract class AbstractDocumentMigrationTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractDocumentMigrationTableRowData addRow() {
    return (AbstractDocumentMigrationTableRowData) super.addRow();
  }

  @Override
  public AbstractDocumentMigrationTableRowData addRow(int rowState) {
    return (AbstractDocumentMigrationTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractDocumentMigrationTableRowData[] getRows() {
    return (AbstractDocumentMigrationTableRowData[]) super.getRows();
  }

  @Override
  public AbstractDocumentMigrationTableRowData rowAt(int index) {
    return (AbstractDocumentMigrationTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so each page defines its own row class, which adds the key of its document content.
   */
  public abstract static class AbstractDocumentMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Primitive, so a row that was never set reads false rather than null.
     */
    private boolean m_placeholderMigrated;
    private String m_documentFormat;

    public String getDocumentFormat() {
      return m_documentFormat;
    }

    public void setDocumentFormat(String documentFormat) {
      m_documentFormat = documentFormat;
    }

    public boolean getPlaceholderMigrated() {
      return m_placeholderMigrated;
    }

    public void setPlaceholderMigrated(boolean placeholderMigrated) {
      m_placeholderMigrated = placeholderMigrated;
    }
    private Uid m_languageUid;

    public Uid getLanguageUid() {
      return m_languageUid;
    }

    public void setLanguageUid(Uid languageUid) {
      m_languageUid = languageUid;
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
