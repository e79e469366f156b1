/*
 * Concrete table page data whose rows are AllLegalEntityTableRowData. createRow and getRowType
 * name that type, and the addRow, getRows and rowAt overrides only narrow the return type by
 * casting the base results.
 */
package com.drasavo.crm.shared.core.legalentity;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllLegalEntityTablePageData extends AbstractLegalEntityTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllLegalEntityTableRowData addRow() {
    return (AllLegalEntityTableRowData) super.addRow();
  }

  @Override
  public AllLegalEntityTableRowData addRow(int rowState) {
    return (AllLegalEntityTableRowData) super.addRow(rowState);
  }

  @Override
  public AllLegalEntityTableRowData createRow() {
    return new AllLegalEntityTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllLegalEntityTableRowData.class;
  }

  /**
   * The array cast holds only if the base class builds its row array with the runtime type given
   * by getRowType.
   */
  @Override
  public AllLegalEntityTableRowData[] getRows() {
    return (AllLegalEntityTableRowData[]) super.getRows();
  }

  @Override
  public AllLegalEntityTableRowData rowAt(int index) {
    return (AllLegalEntityTableRowData) super.rowAt(index);
  }

  /**
   * Adds no columns: all row values come from AbstractLegalEntityTableRowData.
   */
  public static class AllLegalEntityTableRowData extends AbstractLegalEntityTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
