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
  }
}
