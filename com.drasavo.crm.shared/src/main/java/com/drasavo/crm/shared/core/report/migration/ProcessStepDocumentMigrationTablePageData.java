/*
 * Table data for the process step document migration page: its rows extend the shared migration
 * row with the document content key, held as a plain Uid.
 */
package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ProcessStepDocumentMigrationTablePageData extends AbstractDocumentMigrationTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public ProcessStepDocumentMigrationTableRowData addRow() {
    return (ProcessStepDocumentMigrationTableRowData) super.addRow();
  }

  @Override
  public ProcessStepDocumentMigrationTableRowData addRow(int rowState) {
    return (ProcessStepDocumentMigrationTableRowData) super.addRow(rowState);
  }

  /**
   * Paired with getRowType: both return ProcessStepDocumentMigrationTableRowData, which the
   * narrowing casts in addRow, getRows and rowAt rely on.
   */
  @Override
  public ProcessStepDocumentMigrationTableRowData createRow() {
    return new ProcessStepDocumentMigrationTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return ProcessStepDocumentMigrationTableRowData.class;
  }

  @Override
  public ProcessStepDocumentMigrationTableRowData[] getRows() {
    return (ProcessStepDocumentMigrationTableRowData[]) super.getRows();
  }

  @Override
  public ProcessStepDocumentMigrationTableRowData rowAt(int index) {
    return (ProcessStepDocumentMigrationTableRowData) super.rowAt(index);
  }

  public static class ProcessStepDocumentMigrationTableRowData extends AbstractDocumentMigrationTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * A Uid rather than a key class such as the ActionKey or KnowledgeKey of the sibling rows, so
     * the content key's type differs per page and the base row does not have it.
     */
    private Uid m_documentContentKey;

    public Uid getDocumentContentKey() {
      return m_documentContentKey;
    }

    public void setDocumentContentKey(Uid documentContentKey) {
      m_documentContentKey = documentContentKey;
    }
  }
}
