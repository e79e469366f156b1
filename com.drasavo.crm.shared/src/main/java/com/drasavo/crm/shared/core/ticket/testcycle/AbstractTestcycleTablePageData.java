/*
 * Common table data for the testcycle table pages. Its row class holds the five columns every
 * testcycle table shares: business, name, start and closing dates and the testcycle key. It
 * overrides only the row accessors, narrowing them by cast, and leaves createRow and getRowType to
 * the concrete subclasses, which decide what row is actually created.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import java.util.Date;

public abstract class AbstractTestcycleTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The cast only holds if the subclass's createRow returns an AbstractTestcycleTableRowData
   * subclass, which both concrete subclasses do.
   */
  @Override
  public AbstractTestcycleTableRowData addRow() {
    return (AbstractTestcycleTableRowData) super.addRow();
  }

  @Override
  public AbstractTestcycleTableRowData addRow(int rowState) {
    return (AbstractTestcycleTableRowData) super.addRow(rowState);
  }

  /**
   * Narrows the base array to the abstract row type, so callers can read the shared columns
   * without knowing which page produced the rows.
   */
  @Override
  public AbstractTestcycleTableRowData[] getRows() {
    return (AbstractTestcycleTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTestcycleTableRowData rowAt(int index) {
    return (AbstractTestcycleTableRowData) super.rowAt(index);
  }

  /**
   * Abstract so each page supplies its own row subclass; the subclasses add no columns and only
   * fix the row type.
   */
  public abstract static class AbstractTestcycleTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * The business is held as a String here, unlike the BusinessKey in ChooseTestcycleFormData's
     * rows.
     */
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private Date m_closingDate;

    public Date getClosingDate() {
      return m_closingDate;
    }

    public void setClosingDate(Date closingDate) {
      m_closingDate = closingDate;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    /**
     * The only key column in the row; the other columns hold text and dates.
     */
    private TestcycleKey m_testcycleKey;

    public TestcycleKey getTestcycleKey() {
      return m_testcycleKey;
    }

    public void setTestcycleKey(TestcycleKey testcycleKey) {
      m_testcycleKey = testcycleKey;
    }
  }
}
