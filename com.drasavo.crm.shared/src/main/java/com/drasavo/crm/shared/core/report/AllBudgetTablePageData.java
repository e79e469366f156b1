/*
 * Budget page data for the all-budget table, with rows that add a company key and a second company
 * value to the shared budget row. createRow and getRowType supply AllBudgetTableRowData, so the
 * casts hold.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class AllBudgetTablePageData extends AbstractBudgetTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AllBudgetTableRowData addRow() {
    return (AllBudgetTableRowData) super.addRow();
  }

  @Override
  public AllBudgetTableRowData addRow(int rowState) {
    return (AllBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public AllBudgetTableRowData createRow() {
    return new AllBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AllBudgetTableRowData.class;
  }

  @Override
  public AllBudgetTableRowData[] getRows() {
    return (AllBudgetTableRowData[]) super.getRows();
  }

  @Override
  public AllBudgetTableRowData rowAt(int index) {
    return (AllBudgetTableRowData) super.rowAt(index);
  }

  public static class AllBudgetTableRowData extends AbstractBudgetTablePageData.AbstractBudgetTableRowData {
    private static final long serialVersionUID = 1L;

    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    /**
     * Separate from the base row's private String company. A setCompany call with a String
     * argument resolves to the base setCompany(String) overload, so getCompany here returns only
     * values set through setCompany(Object).
     */
    private Object m_company;

    public Object getCompany() {
      return m_company;
    }

    public void setCompany(Object company) {
      m_company = company;
    }
  }
}
