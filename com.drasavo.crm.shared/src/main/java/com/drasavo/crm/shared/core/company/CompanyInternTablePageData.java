/*
 * Page data for a table of internal companies. Each row holds the company key, its name parts and
 * its short name, and the row methods are narrowed to that row type.
 */
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

public class CompanyInternTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The base class builds added rows through createRow, so the cast holds.
   */
  @Override
  public CompanyInternTableRowData addRow() {
    return (CompanyInternTableRowData) super.addRow();
  }

  @Override
  public CompanyInternTableRowData addRow(int rowState) {
    return (CompanyInternTableRowData) super.addRow(rowState);
  }

  @Override
  public CompanyInternTableRowData createRow() {
    return new CompanyInternTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CompanyInternTableRowData.class;
  }

  /**
   * The array cast relies on the base class typing the array by getRowType, which must match the
   * class createRow builds.
   */
  @Override
  public CompanyInternTableRowData[] getRows() {
    return (CompanyInternTableRowData[]) super.getRows();
  }

  @Override
  public CompanyInternTableRowData rowAt(int index) {
    return (CompanyInternTableRowData) super.rowAt(index);
  }

  /**
   * Static, unlike the inner row classes in the form data tables, so a row can be created without
   * an enclosing page data instance.
   */
  public static class CompanyInternTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    /**
     * The name is held as a string array, and the setter keeps that array itself without copying
     * it.
     */
    private String[] m_companyName;

    public String[] getCompanyName() {
      return m_companyName;
    }

    public void setCompanyName(String[] companyName) {
      m_companyName = companyName;
    }
    private String m_companyShortName;

    public String getCompanyShortName() {
      return m_companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
      m_companyShortName = companyShortName;
    }
  }
}
