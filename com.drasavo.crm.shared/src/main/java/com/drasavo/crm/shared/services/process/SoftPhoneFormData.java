/*
 * Carries the values of a form between the form and the code that fills or reads it: a search type
 * choice, selected person and company keys, free-text search inputs, two result tables, caller
 * details, a warning text, a call history table and an automatic identification flag. Scalar
 * fields are AbstractValueFieldData objects fetched by class through getFieldByClass. The three
 * tables extend AbstractTableFieldData and store cells addressed by row and column index. Each
 * table pairs typed per-column accessors with getValueAt and setValueAt, which map a column index
 * to the same accessor, so generic column walks and named access see the same cells.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class SoftPhoneFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public SearchTypeRadioButtonGroup getSearchTypeRadioButtonGroup() {
    return getFieldByClass(SearchTypeRadioButtonGroup.class);
  }

  public InternalPerson getInternalPerson() {
    return getFieldByClass(InternalPerson.class);
  }

  public Person getPerson() {
    return getFieldByClass(Person.class);
  }

  public Company getCompany() {
    return getFieldByClass(Company.class);
  }

  public FullTextPerson getFullTextPerson() {
    return getFieldByClass(FullTextPerson.class);
  }

  public FullTextAddress getFullTextAddress() {
    return getFieldByClass(FullTextAddress.class);
  }

  public FullTextPhoneNo getFullTextPhoneNo() {
    return getFieldByClass(FullTextPhoneNo.class);
  }

  public PhoneNoTable getPhoneNoTable() {
    return getFieldByClass(PhoneNoTable.class);
  }

  public PersonTable getPersonTable() {
    return getFieldByClass(PersonTable.class);
  }

  public PhoneNo getPhoneNo() {
    return getFieldByClass(PhoneNo.class);
  }

  public CardAccountNumber getCardAccountNumber() {
    return getFieldByClass(CardAccountNumber.class);
  }

  public CustomerLanguage getCustomerLanguage() {
    return getFieldByClass(CustomerLanguage.class);
  }

  public WaringMessage getWaringMessage() {
    return getFieldByClass(WaringMessage.class);
  }

  public CallHistoryTable getCallHistoryTable() {
    return getFieldByClass(CallHistoryTable.class);
  }

  public AutomaticCustomerIdentification getAutomaticCustomerIdentification() {
    return getFieldByClass(AutomaticCustomerIdentification.class);
  }

  /**
   * The radio group's choice travels as a Long value and is null until set.
   */
  public class SearchTypeRadioButtonGroup extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * InternalPerson, Person and Company hold Long keys rather than display text; the tables below
   * carry the same kind of keys in their PersonNr and CompanyNr columns.
   */
  public class InternalPerson extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class Person extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  public class Company extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * The three full-text fields hold raw search strings; no trimming or parsing happens here.
   */
  public class FullTextPerson extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class FullTextAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class FullTextPhoneNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Six columns: person and company numbers as Long at 0 and 1, text, type and phone number as
   * String at 2 to 4, and a Boolean internal-number flag at 5.
   */
  public class PhoneNoTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Must equal the number of indexes the accessors use, 0 to 5; adding a column means raising
     * this count and extending both switch statements.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }

    /**
     * Casts cell (row, 0) to Long on read, so a cell holding another type fails with
     * ClassCastException here, not where it was stored.
     */
    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 0, personNr);
    }

    public Long getCompanyNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setCompanyNr(int row, Long companyNr) {
      setValueInternal(row, 1, companyNr);
    }

    public String getText(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setText(int row, String text) {
      setValueInternal(row, 2, text);
    }

    public String getType(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setType(int row, String type) {
      setValueInternal(row, 3, type);
    }

    public String getPhoneNo(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setPhoneNo(int row, String phoneNo) {
      setValueInternal(row, 4, phoneNo);
    }

    public Boolean getInternalNumber(int row) {
      return (Boolean) getValueInternal(row, 5);
    }

    public void setInternalNumber(int row, Boolean internalNumber) {
      setValueInternal(row, 5, internalNumber);
    }

    /**
     * Generic read by index: each case delegates to the typed getter for that column, so column 5
     * returns getInternalNumber(row); any index outside 0 to 5 returns null instead of throwing.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPersonNr(row);
        case 1:
          return getCompanyNr(row);
        case 2:
          return getText(row);
        case 3:
          return getType(row);
        case 4:
          return getPhoneNo(row);
        case 5:
          return getInternalNumber(row);
        default:
          return null;
      }
    }

    /**
     * Generic write by index: the value is cast to the column's type before it is stored, so
     * passing a String for column 0 throws ClassCastException, while an index outside 0 to 5
     * matches no case and the call does nothing.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;
        case 1:
          setCompanyNr(row, (Long) value);
          break;
        case 2:
          setText(row, (String) value);
          break;
        case 3:
          setType(row, (String) value);
          break;
        case 4:
          setPhoneNo(row, (String) value);
          break;
        case 5:
          setInternalNumber(row, (Boolean) value);
          break;
      }
    }
  }

  /**
   * Five columns; unlike PhoneNoTable it has no phone number or internal flag: indexes 2 and 3
   * hold person and company display text and index 4 a phone type string.
   */
  public class PersonTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    /**
     * Kept in step with the indexes 0 to 4 used by the accessors and both switch statements.
     */
    @Override
    public int getColumnCount() {
      return 5;
    }

    public Long getPersonNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setPersonNr(int row, Long personNr) {
      setValueInternal(row, 0, personNr);
    }

    public Long getCompanyNr(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setCompanyNr(int row, Long companyNr) {
      setValueInternal(row, 1, companyNr);
    }

    public String getPerson(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setPerson(int row, String person) {
      setValueInternal(row, 2, person);
    }

    public String getCompany(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setCompany(int row, String company) {
      setValueInternal(row, 3, company);
    }

    public String getPhoneType(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setPhoneType(int row, String phoneType) {
      setValueInternal(row, 4, phoneType);
    }

    /**
     * Index 4 returns getPhoneType(row); any index below 0 or above 4 yields null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getPersonNr(row);
        case 1:
          return getCompanyNr(row);
        case 2:
          return getPerson(row);
        case 3:
          return getCompany(row);
        case 4:
          return getPhoneType(row);
        default:
          return null;
      }
    }

    /**
     * Casts to Long for indexes 0 and 1 and to String for 2 to 4; other indexes are ignored
     * without error.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setPersonNr(row, (Long) value);
          break;
        case 1:
          setCompanyNr(row, (Long) value);
          break;
        case 2:
          setPerson(row, (String) value);
          break;
        case 3:
          setCompany(row, (String) value);
          break;
        case 4:
          setPhoneType(row, (String) value);
          break;
      }
    }
  }

  /**
   * PhoneNo, CardAccountNumber, CustomerLanguage and WaringMessage are plain String fields; unlike
   * the table columns they hold one value per form.
   */
  public class PhoneNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class CardAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class CustomerLanguage extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  public class WaringMessage extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

  }

  /**
   * Six columns: call number as Long, a Date with time, phone number and person text as String,
   * and phase and number of attempts as Long at indexes 4 and 5.
   */
  public class CallHistoryTable extends AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 6;
    }

    public Long getCallNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCallNr(int row, Long callNr) {
      setValueInternal(row, 0, callNr);
    }

    /**
     * Returns the java.util.Date in column 1, which carries both date and time.
     */
    public Date getDateTime(int row) {
      return (Date) getValueInternal(row, 1);
    }

    public void setDateTime(int row, Date dateTime) {
      setValueInternal(row, 1, dateTime);
    }

    public String getPhoneNo(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setPhoneNo(int row, String phoneNo) {
      setValueInternal(row, 2, phoneNo);
    }

    public String getPerson(int row) {
      return (String) getValueInternal(row, 3);
    }

    public void setPerson(int row, String person) {
      setValueInternal(row, 3, person);
    }

    public Long getPhase(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setPhase(int row, Long phase) {
      setValueInternal(row, 4, phase);
    }

    public Long getNumberOfAttempts(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setNumberOfAttempts(int row, Long numberOfAttempts) {
      setValueInternal(row, 5, numberOfAttempts);
    }

    /**
     * Column 4 maps to getPhase and column 5 to getNumberOfAttempts; an unknown index returns
     * null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCallNr(row);
        case 1:
          return getDateTime(row);
        case 2:
          return getPhoneNo(row);
        case 3:
          return getPerson(row);
        case 4:
          return getPhase(row);
        case 5:
          return getNumberOfAttempts(row);
        default:
          return null;
      }
    }

    /**
     * Casts to Date for column 1, to String for 2 and 3, and to Long for 0, 4 and 5; a value of
     * another type throws ClassCastException, and an unknown index leaves the row unchanged.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCallNr(row, (Long) value);
          break;
        case 1:
          setDateTime(row, (Date) value);
          break;
        case 2:
          setPhoneNo(row, (String) value);
          break;
        case 3:
          setPerson(row, (String) value);
          break;
        case 4:
          setPhase(row, (Long) value);
          break;
        case 5:
          setNumberOfAttempts(row, (Long) value);
          break;
      }
    }
  }

  /**
   * Boolean flag that is null until set, so unboxing it directly into a primitive boolean throws
   * NullPointerException.
   */
  public class AutomaticCustomerIdentification extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

  }
}
