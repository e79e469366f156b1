/*
 * Shared base for budget table pages. It narrows the Scout table page data methods to budget rows.
 * Its nested abstract row holds the values each budget row carries: company, potential, two budget
 * and turnover pairs, font and advisor. Concrete pages such as the advisor and all-budget pages
 * extend both classes and supply the row class through createRow and getRowType, which the casts
 * here depend on.
 */
package com.drasavo.crm.shared.core.report;

import java.math.BigDecimal;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;

/**
 * Declares no createRow or getRowType, so the narrowing casts below throw ClassCastException at
 * runtime unless the subclass builds rows of an AbstractBudgetTableRowData subtype.
 */
public abstract class AbstractBudgetTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractBudgetTableRowData addRow() {
    return (AbstractBudgetTableRowData) super.addRow();
  }

  @Override
  public AbstractBudgetTableRowData addRow(int rowState) {
    return (AbstractBudgetTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractBudgetTableRowData[] getRows() {
    // An array cast checks the array's own runtime type, not its elements, so it succeeds only
    // when the array was created with AbstractBudgetTableRowData or a subtype as component type.
    return (AbstractBudgetTableRowData[]) super.getRows();
  }

  @Override
  public AbstractBudgetTableRowData rowAt(int index) {
    return (AbstractBudgetTableRowData) super.rowAt(index);
  }

  public abstract static class AbstractBudgetTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;
    /**
     * Second budget and turnover pair, held apart from the first pair; all amounts are null until
     * set.
     */
    private BigDecimal m_turnover2;
    private BigDecimal m_budget2;
    private BigDecimal m_turnover;
    private BigDecimal m_budget;
    private BigDecimal m_potential;
    private String m_company;
    private String m_font;

    public String getFont() {
      return m_font;
    }

    public void setFont(String font) {
      m_font = font;
    }

    public void setCompany(String company) {
      m_company = company;
    }

    public void setPotential(BigDecimal potential) {
      m_potential = potential;
    }

    public void setBudget(BigDecimal budget) {
      m_budget = budget;
    }

    public void setTurnover(BigDecimal turnover) {
      m_turnover = turnover;
    }

    public void setBudget2(BigDecimal budget2) {
      m_budget2 = budget2;
    }

    public void setTurnover2(BigDecimal turnover2) {
      m_turnover2 = turnover2;
    }

    public BigDecimal getPotential() {
      return m_potential;
    }

    public BigDecimal getBudget() {
      return m_budget;
    }

    public BigDecimal getTurnover() {
      return m_turnover;
    }

    public BigDecimal getBudget2() {
      return m_budget2;
    }

    public BigDecimal getTurnover2() {
      return m_turnover2;
    }
    /**
     * Advisor as a display String; subclasses may add a key for the advisor, which this setter
     * does not touch.
     */
    private String m_advisor;

    public String getAdvisor() {
      return m_advisor;
    }

    public void setAdvisor(String advisor) {
      m_advisor = advisor;
    }
  }
}
