/*
 * Table page data for the knowledge choose page that narrows the base page's row methods to
 * KnowledgeChooseTableRowData. createRow and getRowType both name that row class, and addRow,
 * getRows and rowAt cast the base results to it.
 */
package com.drasavo.crm.shared.core.process.knowledge;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class KnowledgeChooseTablePageData extends AbstractKnowledgeTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public KnowledgeChooseTableRowData addRow() {
    return (KnowledgeChooseTableRowData) super.addRow();
  }

  @Override
  public KnowledgeChooseTableRowData addRow(int rowState) {
    return (KnowledgeChooseTableRowData) super.addRow(rowState);
  }

  /**
   * The casts in addRow, getRows and rowAt hold only while this method and getRowType name the
   * same class, so change the two together.
   */
  @Override
  public KnowledgeChooseTableRowData createRow() {
    return new KnowledgeChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return KnowledgeChooseTableRowData.class;
  }

  @Override
  public KnowledgeChooseTableRowData[] getRows() {
    return (KnowledgeChooseTableRowData[]) super.getRows();
  }

  @Override
  public KnowledgeChooseTableRowData rowAt(int index) {
    return (KnowledgeChooseTableRowData) super.rowAt(index);
  }

  /**
   * Row type that adds no columns to AbstractKnowledgeTableRowData.
   */
  public static class KnowledgeChooseTableRowData extends AbstractKnowledgeTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
