/*
 * Table page data whose rows are CompanyChooseTableRowData. createRow builds that type and
 * getRowType reports it. addRow, getRows and rowAt only cast the inherited results to the narrower
 * type. These casts succeed only while the inherited code obtains rows from createRow and sizes
 * its arrays by getRowType, so both overrides must change together with the row class.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyChooseTablePageData extends AbstractCompanyTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyChooseTableRowData addRow() {
    return (CompanyChooseTableRowData) super.addRow();
  }

  @Override
  public CompanyChooseTableRowData addRow(int rowState) {
    return (CompanyChooseTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyChooseTableRowData createRow() {
    return new CompanyChooseTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyChooseTableRowData.class;
  }

  @Override
  public CompanyChooseTableRowData[] getRows() {
    return (CompanyChooseTableRowData[]) super.getRows();
  }

  @Override
  public CompanyChooseTableRowData rowAt(int index) {
    return (CompanyChooseTableRowData) super.rowAt(index);
  }

  /**
   * Declares no fields, so each row carries only the inherited company columns.
   */
  public static class CompanyChooseTableRowData extends AbstractCompanyTablePageData.AbstractCompanyTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
