/*
 * Form data for picking a testcycle. The Testzyklen table field holds the candidate rows, each
 * with business key, name, start and closing dates and testcycle key. Two plain properties ride
 * along outside the field slots: the case keys and the business key, set through their setters.
 */
package com.drasavo.crm.shared.core.ticket.testcycle;

import java.util.Date;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseTestcycleFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Testzyklen getTestzyklen() {
    return getFieldByClass(Testzyklen.class);
  }

  /**
   * The array is stored as passed, not copied, so later changes to the caller's array show here as
   * well.
   */
  private CaseKey[] m_caseKeys;

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  /**
   * Table field data fetched by class through getTestzyklen; its overrides narrow every row
   * accessor to TestzyklenRowData.
   */
  public static class Testzyklen extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TestzyklenRowData addRow() {
      return (TestzyklenRowData) super.addRow();
    }

    @Override
    public TestzyklenRowData addRow(int rowState) {
      return (TestzyklenRowData) super.addRow(rowState);
    }

    /**
     * Must create the same class that getRowType returns, since the casts in addRow, getRows and
     * rowAt depend on it.
     */
    @Override
    public TestzyklenRowData createRow() {
      return new TestzyklenRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TestzyklenRowData.class;
    }

    @Override
    public TestzyklenRowData[] getRows() {
      return (TestzyklenRowData[]) super.getRows();
    }

    @Override
    public TestzyklenRowData rowAt(int index) {
      return (TestzyklenRowData) super.rowAt(index);
    }

    /**
     * Holds the business as a BusinessKey, whereas the testcycle table pages hold it as a String.
     */
    public static class TestzyklenRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private BusinessKey m_business;

      public BusinessKey getBusiness() {
        return m_business;
      }

      public void setBusiness(BusinessKey business) {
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

      private TestcycleKey m_testcycleKey;

      public TestcycleKey getTestcycleKey() {
        return m_testcycleKey;
      }

      public void setTestcycleKey(TestcycleKey testcycleKey) {
        m_testcycleKey = testcycleKey;
      }
    }
  }

  /**
   * Kept outside the field slots, so it is not reached through getFieldByClass.
   */
  private BusinessKey m_businessKey;

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }
}
