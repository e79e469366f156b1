/*
 * Typed table page data that builds OwnLegalEntityTableRowData rows and narrows the row-returning
 * methods of AbstractLegalEntityTablePageData to that type by casting.
 */
package com.drasavo.crm.shared.core.legalentity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class OwnLegalEntityTablePageData extends AbstractLegalEntityTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public OwnLegalEntityTableRowData addRow() {
    // The cast holds because new rows come from createRow below; if createRow and getRowType stop
    // naming the same class, these casts throw ClassCastException.
    return (OwnLegalEntityTableRowData) super.addRow();
  }

  @Override
  public OwnLegalEntityTableRowData addRow(int rowState) {
    return (OwnLegalEntityTableRowData) super.addRow(rowState);
  }

  @Override
  public OwnLegalEntityTableRowData createRow() {
    return new OwnLegalEntityTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return OwnLegalEntityTableRowData.class;
  }

  @Override
  public OwnLegalEntityTableRowData[] getRows() {
    return (OwnLegalEntityTableRowData[]) super.getRows();
  }

  @Override
  public OwnLegalEntityTableRowData rowAt(int index) {
    return (OwnLegalEntityTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields, so it holds only what AbstractLegalEntityTableRowData defines.
   */
  public static class OwnLegalEntityTableRowData extends AbstractLegalEntityTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
