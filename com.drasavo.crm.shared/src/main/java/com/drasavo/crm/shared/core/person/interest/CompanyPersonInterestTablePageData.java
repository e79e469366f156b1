/*
 * Table page data for the interests of a company's persons. It uses the shared interest row
 * unchanged, through an empty subclass that createRow and getRowType name, so the overrides can
 * return that typed row class.
 */
package com.drasavo.crm.shared.core.person.interest;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class CompanyPersonInterestTablePageData extends AbstractPersonInterestTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public CompanyPersonInterestTableRowData addRow() {
    return (CompanyPersonInterestTableRowData) super.addRow();
  }

  @Override
  public CompanyPersonInterestTableRowData addRow(int rowState) {
    return (CompanyPersonInterestTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyPersonInterestTableRowData createRow() {
    return new CompanyPersonInterestTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyPersonInterestTableRowData.class;
  }

  @Override
  public CompanyPersonInterestTableRowData[] getRows() {
    return (CompanyPersonInterestTableRowData[]) super.getRows();
  }

  @Override
  public CompanyPersonInterestTableRowData rowAt(int index) {
    return (CompanyPersonInterestTableRowData) super.rowAt(index);
  }

  /**
   * Adds no fields; it exists so this page has its own concrete row type.
   */
  public static class CompanyPersonInterestTableRowData extends AbstractPersonInterestTableRowData {
    private static final long serialVersionUID = 1L;
  }
}
