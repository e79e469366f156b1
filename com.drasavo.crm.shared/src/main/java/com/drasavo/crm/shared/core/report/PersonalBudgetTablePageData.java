/*
 * Typed page data for the personal budget table, built on AbstractBudgetTablePageData. Its
 * overrides make the base class create and return PersonalBudgetTableRowData. Each of those rows
 * adds a company key and an Object-typed company value to the budget row fields it inherits.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class PersonalBudgetTablePageData extends AbstractBudgetTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public PersonalBudgetTableRowData addRow() {
    return (PersonalBudgetTableRowData) super.addRow();
  }

  @Override
  public PersonalBudgetTableRowData addRow(int rowState) {
    return (PersonalBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public PersonalBudgetTableRowData createRow() {
    return new PersonalBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return PersonalBudgetTableRowData.class;
  }

  @Override
  public PersonalBudgetTableRowData[] getRows() {
    // The array cast succeeds only if the base class creates the array with the type returned by
    // getRowType. Otherwise it throws ClassCastException.
    return (PersonalBudgetTableRowData[]) super.getRows();
  }

  @Override
  public PersonalBudgetTableRowData rowAt(int index) {
    return (PersonalBudgetTableRowData) super.rowAt(index);
  }

  public static class PersonalBudgetTableRowData extends AbstractBudgetTablePageData.AbstractBudgetTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Set independently of m_company, since neither setter touches the other field. Callers must
     * keep the two consistent themselves.
     */
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    /**
     * Typed as Object, so any value can be stored here, with no link to the CompanyKey.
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
