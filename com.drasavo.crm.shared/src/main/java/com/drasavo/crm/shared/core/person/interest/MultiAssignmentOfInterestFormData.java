/*
 * Form data for assigning interests in bulk. It holds a Person value field with a PersonKey and an
 * InterestTable whose rows carry the same four columns as InterestTablePageData rows. Fields are
 * found by their class through getFieldByClass, so each nested field class is its own lookup key
 * within the form. Unlike the page data, the table and row classes here are non-static inner
 * classes, so a row can only be created from an InterestTable instance, which is what createRow
 * does.
 */
package com.drasavo.crm.shared.core.person.interest;

import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class MultiAssignmentOfInterestFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Table field data whose overrides narrow the base results to this form's own
   * InterestTableRowData.
   */
  public class InterestTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public InterestTableRowData addRow() {
      return (InterestTableRowData) super.addRow();
    }

    @Override
    public InterestTableRowData addRow(int rowState) {
      return (InterestTableRowData) super.addRow(rowState);
    }

    @Override
    public InterestTableRowData createRow() {
      // The inner row needs an enclosing table, so new InterestTableRowData() here is bound to
      // this table instance.
      return new InterestTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return InterestTableRowData.class;
    }

    @Override
    public InterestTableRowData[] getRows() {
      return (InterestTableRowData[]) super.getRows();
    }

    @Override
    public InterestTableRowData rowAt(int index) {
      return (InterestTableRowData) super.rowAt(index);
    }

    /**
     * Shares its simple name with InterestTablePageData.InterestTableRowData but is a separate
     * type, so the two types cannot be used in place of each other.
     */
    public class InterestTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private Uid m_interest;

      public Uid getInterest() {
        return m_interest;
      }

      public void setInterest(Uid interest) {
        m_interest = interest;
      }

      /**
       * Each boolean column defaults to false on a new row.
       */
      private boolean m_isGroup;

      public boolean getIsGroup() {
        return m_isGroup;
      }

      public void setIsGroup(boolean isGroup) {
        m_isGroup = isGroup;
      }

      private boolean m_marketingAssigned;

      public boolean getMarketingAssigned() {
        return m_marketingAssigned;
      }

      public void setMarketingAssigned(boolean marketingAssigned) {
        m_marketingAssigned = marketingAssigned;
      }

      private boolean m_selfAssigned;

      public boolean getSelfAssigned() {
        return m_selfAssigned;
      }

      public void setSelfAssigned(boolean selfAssigned) {
        m_selfAssigned = selfAssigned;
      }
    }
  }

  public InterestTable getInterestTable() {
    // Returns this form's InterestTable field instance, looked up by its class.
    return getFieldByClass(InterestTable.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  /**
   * Value field whose value is the PersonKey of the person being edited.
   */
  public class Person extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }
}
