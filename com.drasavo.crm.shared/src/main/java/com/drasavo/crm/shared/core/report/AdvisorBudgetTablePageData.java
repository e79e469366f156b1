/*
 * Budget page data whose rows extend the shared budget row with a company key and the advisor's
 * person key. createRow and getRowType both name AdvisorBudgetTableRowData, which is what makes
 * the narrowing casts in this class and in AbstractBudgetTablePageData succeed.
 */
package com.drasavo.crm.shared.core.report;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public class AdvisorBudgetTablePageData extends AbstractBudgetTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AdvisorBudgetTableRowData addRow() {
    return (AdvisorBudgetTableRowData) super.addRow();
  }

  @Override
  public AdvisorBudgetTableRowData addRow(int rowState) {
    return (AdvisorBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public AdvisorBudgetTableRowData createRow() {
    return new AdvisorBudgetTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return AdvisorBudgetTableRowData.class;
  }

  @Override
  public AdvisorBudgetTableRowData[] getRows() {
    return (AdvisorBudgetTableRowData[]) super.getRows();
  }

  @Override
  public AdvisorBudgetTableRowData rowAt(int index) {
    return (AdvisorBudgetTableRowData) super.rowAt(index);
  }

  public static class AdvisorBudgetTableRowData extends AbstractBudgetTablePageData.AbstractBudgetTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Key of the row's company, held next to the inherited company name String.
     */
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }
    /**
     * Identifies the advisor by key, alongside the inherited advisor String; the two are set
     * separately, and nothing here keeps them consistent.
     */
    private PersonKey m_advisorPersonKey;

    public PersonKey getAdvisorPersonKey() {
      return m_advisorPersonKey;
    }

    public void setAdvisorPersonKey(PersonKey advisorPersonKey) {
      m_advisorPersonKey = advisorPersonKey;
    }
  }
}
