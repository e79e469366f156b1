package com.drasavo.crm.shared.core.report.migration;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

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

  public abstract static class AbstractDocumentMigrationTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    private boolean m_placeholderMigrated;
    private String m_documentFormat;

    public void setDocumentFormat(String documentFormat) {
      m_documentFormat = documentFormat;
    }

    public void setPlaceholderMigrated(boolean placeholderMigrated) {
      m_placeholderMigrated = placeholderMigrated;
    }
  }
}
