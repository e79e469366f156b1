/*
 * Concrete table page data for knowledge rows: it creates KnowledgeTableRowData rows, reports that
 * class as the row type, and narrows the inherited row accessors to it by casting.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class KnowledgeTablePageData extends AbstractKnowledgeTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public KnowledgeTableRowData addRow() {
    return (KnowledgeTableRowData) super.addRow();
  }

  @Override
  public KnowledgeTableRowData addRow(int rowState) {
    return (KnowledgeTableRowData) super.addRow(rowState);
  }

  @Override
  public KnowledgeTableRowData createRow() {
    return new KnowledgeTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    // The row type and createRow must name the same class, or the casts in addRow, getRows and
    // rowAt would fail with ClassCastException.
    return KnowledgeTableRowData.class;
  }

  @Override
  public KnowledgeTableRowData[] getRows() {
    return (KnowledgeTableRowData[]) super.getRows();
  }

  @Override
  public KnowledgeTableRowData rowAt(int index) {
    return (KnowledgeTableRowData) super.rowAt(index);
  }

  public static class KnowledgeTableRowData extends AbstractKnowledgeTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
