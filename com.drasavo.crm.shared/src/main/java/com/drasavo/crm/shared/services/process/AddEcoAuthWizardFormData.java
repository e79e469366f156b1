/*
 * Carries person details, option choices, cardholder counts and two EcoAuth tables for a wizard,
 * on top of the AbstractZalvovioFormData base. Two boolean bean properties, named for old values,
 * are plain members that start false. Every other value lives in an inner field-data object
 * fetched through getFieldByClass. The EcoAuths table keeps five columns (case number, belongs,
 * birth date, completed, status), and its typed accessors and generic getValueAt/setValueAt agree
 * on indices 0 to 4. ExistingEcoAuths declares no columns.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class AddEcoAuthWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  /**
   * Primitive flags default to false, so a form data object whose setters were never called
   * reports neither flag as set.
   */
  private boolean m_oldDomicileCompany;
  private boolean m_oldHasDelegationAgreement;

  public AddEcoAuthWizardFormData() {
    super();
  }

  @BsiCaseBeanProperty
  public boolean isOldDomicileCompany() {
    return m_oldDomicileCompany;
  }

  @BsiCaseBeanProperty
  public void setOldDomicileCompany(boolean oldDomicileCompany) {
    m_oldDomicileCompany = oldDomicileCompany;
  }

  @BsiCaseBeanProperty
  public boolean isOldHasDelegationAgreement() {
    return m_oldHasDelegationAgreement;
  }

  @BsiCaseBeanProperty
  public void setOldHasDelegationAgreement(boolean oldHasDelegationAgreement) {
    m_oldHasDelegationAgreement = oldHasDelegationAgreement;
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  /**
   * Nationality and the three option fields hold Long keys rather than text, so the chosen entry
   * travels as a number.
   */
  public Nationality getNationality() {
    return getFieldByClass(Nationality.class);
  }

  public PersonEcoAuthOptions getPersonEcoAuthOptions() {
    return getFieldByClass(PersonEcoAuthOptions.class);
  }

  public WbForDebitEnabler getWbForDebitEnabler() {
    return getFieldByClass(WbForDebitEnabler.class);
  }

  public PersonEcoAuthDebitOptions getPersonEcoAuthDebitOptions() {
    return getFieldByClass(PersonEcoAuthDebitOptions.class);
  }

  public AdditionalCardholderCount getAdditionalCardholderCount() {
    return getFieldByClass(AdditionalCardholderCount.class);
  }

  public AdditionalCardholderDebitCount getAdditionalCardholderDebitCount() {
    return getFieldByClass(AdditionalCardholderDebitCount.class);
  }

  public CompanyEcoAuthOptions getCompanyEcoAuthOptions() {
    return getFieldByClass(CompanyEcoAuthOptions.class);
  }

  public EcoAuths getEcoAuths() {
    return getFieldByClass(EcoAuths.class);
  }

  public ExistingEcoAuths getExistingEcoAuths() {
    return getFieldByClass(ExistingEcoAuths.class);
  }

  public class FirstName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class LastName extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class Birthdate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
  }

  public class Nationality extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class PersonEcoAuthOptions extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
  
  /**
   * Boolean wrapper, so the value can be null besides true and false; unboxing a null value into a
   * boolean throws NullPointerException.
   */
  public class WbForDebitEnabler extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class PersonEcoAuthDebitOptions extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The cardholder counts are Integer values, unlike the Long keys of the option fields, and the
   * wrapper type also admits null.
   */
  public class AdditionalCardholderCount extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  public class AdditionalCardholderDebitCount extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;
  }

  public class CompanyEcoAuthOptions extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * One row per EcoAuth entry: 0 case number, 1 belongs as String, 2 birth date, 3 completed flag,
   * 4 status key; the layout matches AdditionalCards in AddCardWizardFormData except for column 1.
   */
  public class EcoAuths extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 5;
    }

    public Long getCaseNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCaseNr(int row, Long caseNr) {
      setValueInternal(row, 0, caseNr);
    }

    public String getBelongs(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setBelongs(int row, String belongs) {
      setValueInternal(row, 1, belongs);
    }

    public Date getBirthdate(int row) {
      return (Date) getValueInternal(row, 2);
    }

    public void setBirthdate(int row, Date birthdate) {
      setValueInternal(row, 2, birthdate);
    }

    public Boolean getCompleted(int row) {
      return (Boolean) getValueInternal(row, 3);
    }

    public void setCompleted(int row, Boolean completed) {
      setValueInternal(row, 3, completed);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 4);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 4, status);
    }

    /**
     * Dispatches by column, e.g. row 2 with column 1 yields getBelongs(2), the String stored at
     * cell (2, 1); indices beyond 4 return null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCaseNr(row);
        case 1:
          return getBelongs(row);
        case 2:
          return getBirthdate(row);
        case 3:
          return getCompleted(row);
        case 4:
          return getStatus(row);
        default:
          return null;
      }
    }

    /**
     * A value of the wrong type throws ClassCastException at the cast; an index outside 0 to 4
     * matches no case, and nothing is stored.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setBelongs(row, (String) value);
          break;
        case 2:
          setBirthdate(row, (Date) value);
          break;
        case 3:
          setCompleted(row, (Boolean) value);
          break;
        case 4:
          setStatus(row, (Long) value);
          break;
      }
    }
  }

  /**
   * Declares zero columns, so it carries no cell values: every read returns null and every write
   * is discarded.
   */
  public class ExistingEcoAuths extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 0;
    }

    @Override
    public Object getValueAt(int row, int column) {
      return null;
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
    }
  }
}
