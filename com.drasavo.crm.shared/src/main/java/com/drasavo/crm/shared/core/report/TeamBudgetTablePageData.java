/*
 * Typed page data for team budget rows. Every override calls the base method and casts the result
 * to TeamBudgetTableRowData. Each row adds a company key and a company value to the base budget
 * row fields.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.company.CompanyKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;

public class TeamBudgetTablePageData extends AbstractBudgetTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public TeamBudgetTableRowData addRow() {
    // The cast succeeds only while every row held by the base was built by createRow below.
    return (TeamBudgetTableRowData) super.addRow();
  }

  @Override
  public TeamBudgetTableRowData addRow(int rowState) {
    return (TeamBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public TeamBudgetTableRowData createRow() {
    return new TeamBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return TeamBudgetTableRowData.class;
  }

  @Override
  public TeamBudgetTableRowData[] getRows() {
    // The array cast needs an array whose runtime element type is TeamBudgetTableRowData, so
    // getRowType must keep naming this row class.
    return (TeamBudgetTableRowData[]) super.getRows();
  }

  @Override
  public TeamBudgetTableRowData rowAt(int index) {
    return (TeamBudgetTableRowData) super.rowAt(index);
  }

  public static class TeamBudgetTableRowData extends AbstractBudgetTablePageData.AbstractBudgetTableRowData {
    private static final long serialVersionUID = 1L;

    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    /**
     * Typed Object, so any value is accepted.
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
