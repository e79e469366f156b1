/*
 * Shared row data for the testcase table pages that list testcases by business, by test cycle or
 * by ticket. It narrows the inherited row methods to one abstract row type holding the common
 * columns, while each concrete page supplies createRow and getRowType. Several columns come in
 * pairs, a display text next to the matching key, so a page can show a name and still hold the
 * key.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import java.util.Date;

public abstract class AbstractTestcaseTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  @Override
  public AbstractTestcaseTableRowData addRow() {
    // No createRow is declared here, so this cast depends on every subclass creating rows that
    // extend the abstract row type below.
    return (AbstractTestcaseTableRowData) super.addRow();
  }

  @Override
  public AbstractTestcaseTableRowData addRow(int rowState) {
    return (AbstractTestcaseTableRowData) super.addRow(rowState);
  }

  @Override
  public AbstractTestcaseTableRowData[] getRows() {
    return (AbstractTestcaseTableRowData[]) super.getRows();
  }

  @Override
  public AbstractTestcaseTableRowData rowAt(int index) {
    return (AbstractTestcaseTableRowData) super.rowAt(index);
  }

  /**
   * Abstract, so only the subclasses' concrete rows can be created; every field starts null and
   * the setters perform no checks.
   */
  public abstract static class AbstractTestcaseTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    /**
     * Display text of the business, kept apart from businessKey below.
     */
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    private BusinessKey m_businessKey;

    public BusinessKey getBusinessKey() {
      return m_businessKey;
    }

    public void setBusinessKey(BusinessKey businessKey) {
      m_businessKey = businessKey;
    }
    private Date m_dateCompleted;

    public Date getDateCompleted() {
      return m_dateCompleted;
    }

    public void setDateCompleted(Date dateCompleted) {
      m_dateCompleted = dateCompleted;
    }
    /**
     * Held as text here, while the choose form row keeps a person key instead.
     */
    private String m_inChargeOf;

    public String getInChargeOf() {
      return m_inChargeOf;
    }

    public void setInChargeOf(String inChargeOf) {
      m_inChargeOf = inChargeOf;
    }
    private String m_name;

    public String getName() {
      return m_name;
    }

    public void setName(String name) {
      m_name = name;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    /**
     * Test cycle text shown in the table; ticketTestcycleKey holds the matching key.
     */
    private String m_testcycle;

    public String getTestcycle() {
      return m_testcycle;
    }

    public void setTestcycle(String testcycle) {
      m_testcycle = testcycle;
    }
    private TestcaseKey m_ticketTestcaseKey;

    public TestcaseKey getTicketTestcaseKey() {
      return m_ticketTestcaseKey;
    }

    public void setTicketTestcaseKey(TestcaseKey ticketTestcaseKey) {
      m_ticketTestcaseKey = ticketTestcaseKey;
    }
    private TestcycleKey m_ticketTestcycleKey;

    public TestcycleKey getTicketTestcycleKey() {
      return m_ticketTestcycleKey;
    }

    public void setTicketTestcycleKey(TestcycleKey ticketTestcycleKey) {
      m_ticketTestcycleKey = ticketTestcycleKey;
    }
    private String m_topic;

    public String getTopic() {
      return m_topic;
    }

    public void setTopic(String topic) {
      m_topic = topic;
    }
  }
}
