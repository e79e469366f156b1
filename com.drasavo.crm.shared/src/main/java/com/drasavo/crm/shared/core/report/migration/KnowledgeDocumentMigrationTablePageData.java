/*
 * Table data for the knowledge document migration page: its rows extend the shared migration row
 * with a KnowledgeKey naming the document content.
 */
package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.process.knowledge.KnowledgeKey;

public class KnowledgeDocumentMigrationTablePageData extends AbstractDocumentMigrationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public KnowledgeDocumentMigrationTableRowData addRow() {
    return (KnowledgeDocumentMigrationTableRowData) super.addRow();
  }

  @Override
  public KnowledgeDocumentMigrationTableRowData addRow(int rowState) {
    return (KnowledgeDocumentMigrationTableRowData) super.addRow(rowState);
  }

  /**
   * Must agree with getRowType; both name KnowledgeDocumentMigrationTableRowData, so the casts in
   * addRow, getRows and rowAt hold.
   */
  @Override
  public KnowledgeDocumentMigrationTableRowData createRow() {
    return new KnowledgeDocumentMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return KnowledgeDocumentMigrationTableRowData.class;
  }

  @Override
  public KnowledgeDocumentMigrationTableRowData[] getRows() {
    return (KnowledgeDocumentMigrationTableRowData[]) super.getRows();
  }

  @Override
  public KnowledgeDocumentMigrationTableRowData rowAt(int index) {
    return (KnowledgeDocumentMigrationTableRowData) super.rowAt(index);
  }

  /**
   * Adds only the content key, so name, language, format and the placeholder flag come from the
   * base row.
   */
  public static class KnowledgeDocumentMigrationTableRowData extends AbstractDocumentMigrationTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Has the same property name as in the action and process step rows but the type KnowledgeKey,
     * so code handling rows through the base row class cannot read it.
     */
    private KnowledgeKey m_documentContentKey;

    public KnowledgeKey getDocumentContentKey() {
      return m_documentContentKey;
    }

    public void setDocumentContentKey(KnowledgeKey documentContentKey) {
      m_documentContentKey = documentContentKey;
    }
  }
}
