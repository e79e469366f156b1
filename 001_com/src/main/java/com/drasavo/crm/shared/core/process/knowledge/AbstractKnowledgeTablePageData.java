package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public abstract class AbstractKnowledgeTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractKnowledgeTableRowData addRow() {
    return (AbstractKnowledgeTableRowData) super.addRow();
  }

  @Override
  public AbstractKnowledgeTableRowData addRow(int rowState) {
    return (AbstractKnowledgeTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractKnowledgeTableRowData[] getRows() {
    return (AbstractKnowledgeTableRowData[]) super.getRows();
  }

  @Override
  public AbstractKnowledgeTableRowData rowAt(int index) {
    return (AbstractKnowledgeTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractKnowledgeTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
