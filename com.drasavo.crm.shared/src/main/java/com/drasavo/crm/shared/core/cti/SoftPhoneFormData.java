/*
 * Form data for the soft phone form. It holds a phone book box and a call history box built on the
 * abstract box data classes, two active call tables for incoming and outgoing calls, and two phone
 * number string fields. Every field is reached through getFieldByClass with its nested class. All
 * nested classes are inner, not static, so each instance belongs to one SoftPhoneFormData
 * instance.
 */
package com.drasavo.crm.shared.core.cti;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class SoftPhoneFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Extends the shared phone book box with a company string field and a person string field, plus
   * matching keys that are plain properties rather than form fields.
   */
  public class PhoneBookBox extends AbstractPhoneBookBoxData {
    private static final long serialVersionUID = 1L;

    public Company getCompany() {
      return getFieldByClass(Company.class);
    }

    public class Company extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    /**
     * Plain property, not looked up by class. It is kept apart from the Company text field and
     * must be set on its own.
     */
    private CompanyKey m_companyKey;

    public CompanyKey getCompanyKey() {
      return m_companyKey;
    }

    public void setCompanyKey(CompanyKey companyKey) {
      m_companyKey = companyKey;
    }

    public Person getPerson() {
      return getFieldByClass(Person.class);
    }

    public class Person extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    /**
     * Same split as for the company: the person key is stored here, while the Person field holds a
     * string.
     */
    private PersonKey m_personKey;

    public PersonKey getPersonKey() {
      return m_personKey;
    }

    public void setPersonKey(PersonKey personKey) {
      m_personKey = personKey;
    }
  }

  /**
   * Adds nothing to the shared call history box; CallHistoryTable and its rows come from
   * AbstractPhoneCallHistoryBoxData.
   */
  public class CallHistoryBox extends AbstractPhoneCallHistoryBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table of active incoming calls. Its overrides cast base row methods to
   * ActiveCallInTableRowData.
   */
  public class ActiveCallInTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActiveCallInTableRowData addRow() {
      return (ActiveCallInTableRowData) super.addRow();
    }

    @Override
    public ActiveCallInTableRowData addRow(int rowState) {
      return (ActiveCallInTableRowData) super.addRow(rowState);
    }

    @Override
    public ActiveCallInTableRowData createRow() {
      // The casts above rely on this method and getRowType both naming ActiveCallInTableRowData.
      return new ActiveCallInTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ActiveCallInTableRowData.class;
    }

    @Override
    public ActiveCallInTableRowData[] getRows() {
      return (ActiveCallInTableRowData[]) super.getRows();
    }

    @Override
    public ActiveCallInTableRowData rowAt(int index) {
      return (ActiveCallInTableRowData) super.rowAt(index);
    }

    /**
     * Each row carries a company key and name, a person key and name, and a text, all null until
     * set.
     */
    public class ActiveCallInTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_companyKey;

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }

      private String m_companyName;

      public String getCompanyName() {
        return m_companyName;
      }

      public void setCompanyName(String companyName) {
        m_companyName = companyName;
      }

      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }

      private String m_personName;

      public String getPersonName() {
        return m_personName;
      }

      public void setPersonName(String personName) {
        m_personName = personName;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }

  /**
   * Counterpart of ActiveCallInTable with the same five row fields. The two row classes are
   * separate types, so a row of one table is not an instance of the other table's row class.
   */
  public class ActiveCallOutTable extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public ActiveCallOutTableRowData addRow() {
      return (ActiveCallOutTableRowData) super.addRow();
    }

    @Override
    public ActiveCallOutTableRowData addRow(int rowState) {
      return (ActiveCallOutTableRowData) super.addRow(rowState);
    }

    @Override
    public ActiveCallOutTableRowData createRow() {
      // The casts in this table rely on createRow and getRowType naming ActiveCallOutTableRowData.
      return new ActiveCallOutTableRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return ActiveCallOutTableRowData.class;
    }

    @Override
    public ActiveCallOutTableRowData[] getRows() {
      return (ActiveCallOutTableRowData[]) super.getRows();
    }

    @Override
    public ActiveCallOutTableRowData rowAt(int index) {
      return (ActiveCallOutTableRowData) super.rowAt(index);
    }

    /**
     * Has the same fields as ActiveCallInTableRowData, but a change to one row class is not picked
     * up by the other.
     */
    public class ActiveCallOutTableRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;

      private CompanyKey m_companyKey;

      public CompanyKey getCompanyKey() {
        return m_companyKey;
      }

      public void setCompanyKey(CompanyKey companyKey) {
        m_companyKey = companyKey;
      }

      private String m_companyName;

      public String getCompanyName() {
        return m_companyName;
      }

      public void setCompanyName(String companyName) {
        m_companyName = companyName;
      }

      private PersonKey m_personKey;

      public PersonKey getPersonKey() {
        return m_personKey;
      }

      public void setPersonKey(PersonKey personKey) {
        m_personKey = personKey;
      }

      private String m_personName;

      public String getPersonName() {
        return m_personName;
      }

      public void setPersonName(String personName) {
        m_personName = personName;
      }

      private String m_text;

      public String getText() {
        return m_text;
      }

      public void setText(String text) {
        m_text = text;
      }
    }
  }

  /**
   * These getters return the field instances that the base holds for each nested class.
   */
  public ActiveCallInTable getActiveCallInTable() {
    return getFieldByClass(ActiveCallInTable.class);
  }

  public ActiveCallOutTable getActiveCallOutTable() {
    return getFieldByClass(ActiveCallOutTable.class);
  }

  public CallHistoryBox getCallHistoryBox() {
    return getFieldByClass(CallHistoryBox.class);
  }

  public PhoneBookBox getPhoneBookBox() {
    return getFieldByClass(PhoneBookBox.class);
  }

  /**
   * PhoneNoIn and PhoneNoOut hold numbers as strings, so formatting such as spaces or a leading
   * plus is kept.
   */
  public PhoneNoIn getPhoneNoIn() {
    return getFieldByClass(PhoneNoIn.class);
  }

  public class PhoneNoIn extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PhoneNoOut getPhoneNoOut() {
    return getFieldByClass(PhoneNoOut.class);
  }

  public class PhoneNoOut extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
