/*
 * Table page data whose rows are AllCompanyTableRowData. createRow builds that type and getRowType
 * reports it. addRow, getRows and rowAt only narrow the inherited results by casting. Those casts
 * hold only as long as the inherited code creates its rows through createRow and builds its arrays
 * from getRowType.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllCompanyTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllCompanyTableRowData addRow() {
    return (AllCompanyTableRowData) super.addRow();
  }

  @Override
  public AllCompanyTableRowData addRow(int rowState) {
    return (AllCompanyTableRowData) super.addRow(rowState);
  }

  @Override
  public AllCompanyTableRowData createRow() {
    return new AllCompanyTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllCompanyTableRowData.class;
  }

  @Override
  public AllCompanyTableRowData[] getRows() {
    return (AllCompanyTableRowData[]) super.getRows();
  }

  @Override
  public AllCompanyTableRowData rowAt(int index) {
    return (AllCompanyTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields of its own, so each row has only the columns it inherits.
   */
  public static class AllCompanyTableRowData extends AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
