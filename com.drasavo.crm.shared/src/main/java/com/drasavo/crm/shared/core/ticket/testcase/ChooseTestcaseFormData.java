/*
 * Carries the data of a form for picking testcases: a business value field and a table of
 * candidate testcases. Fields are fetched by class from the form data, so each getter returns the
 * instance registered for its nested class. Unlike the testcase page rows, the table rows hold
 * keys for business, person and test cycle rather than display text.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import java.util.Date;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ChooseTestcaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Holds the business the choice is made for as a key value.
   */
  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    // The nested class itself is the lookup key for the field.
    return getFieldByClass(Business.class);
  }

  public Testcase getTestcase() {
    return getFieldByClass(Testcase.class);
  }

  /**
   * Table field bean whose row methods are narrowed to TestcaseRowData in the same way as the
   * table page data classes.
   */
  public static class Testcase extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TestcaseRowData addRow() {
      return (TestcaseRowData) super.addRow();
    }

    @Override
    public TestcaseRowData addRow(int rowState) {
      return (TestcaseRowData) super.addRow(rowState);
    }

    @Override
    public TestcaseRowData createRow() {
      // The inherited addRow creates rows here, so its casts stay valid; getRows relies on
      // getRowType for its array type.
      return new TestcaseRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TestcaseRowData.class;
    }

    @Override
    public TestcaseRowData[] getRows() {
      return (TestcaseRowData[]) super.getRows();
    }

    @Override
    public TestcaseRowData rowAt(int index) {
      return (TestcaseRowData) super.rowAt(index);
    }

    /**
     * Columns mirror the testcase page rows, but references are held as keys: the business, the
     * person in charge and the test cycle.
     */
    public static class TestcaseRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private BusinessKey m_business;

      public BusinessKey getBusiness() {
        return m_business;
      }

      public void setBusiness(BusinessKey business) {
        m_business = business;
      }

      private Date m_dateCompleted;

      public Date getDateCompleted() {
        return m_dateCompleted;
      }

      public void setDateCompleted(Date dateCompleted) {
        m_dateCompleted = dateCompleted;
      }

      private PersonKey m_inChargeOf;

      public PersonKey getInChargeOf() {
        return m_inChargeOf;
      }

      public void setInChargeOf(PersonKey inChargeOf) {
        m_inChargeOf = inChargeOf;
      }

      private String m_name;

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      /**
       * Status as a code uid, the same type as the page rows' status.
       */
      private Uid m_status;

      public Uid getStatus() {
        return m_status;
      }

      public void setStatus(Uid status) {
        m_status = status;
      }

      /**
       * Key of the testcase this row lists.
       */
      private TestcaseKey m_testcaseKey;

      public TestcaseKey getTestcaseKey() {
        return m_testcaseKey;
      }

      public void setTestcaseKey(TestcaseKey testcaseKey) {
        m_testcaseKey = testcaseKey;
      }

      private TestcycleKey m_testcycle;

      public TestcycleKey getTestcycle() {
        return m_testcycle;
      }

      public void setTestcycle(TestcycleKey testcycle) {
        m_testcycle = testcycle;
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
}
