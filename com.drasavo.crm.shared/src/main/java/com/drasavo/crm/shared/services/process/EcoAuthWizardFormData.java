/*
 * Collects a person's name, birthdate and nationality, several option and count values, and two
 * tables into one JAXB-annotated form data object. Two primitive flags are kept as bean properties
 * outside the field set. All other values live in inner field classes, reached through
 * getFieldByClass with the class as key. The EcoAuths table maps five typed columns onto cell
 * storage by index, shared by its typed accessors and the generic getValueAt/setValueAt.
 * ExistingEcoAuths declares no columns at all.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets JAXB marshal this class as a root XML element. With no name given, the element name is
 * derived from the class name.
 */
@XmlRootElement
public class EcoAuthWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Both flags are primitive booleans, so they default to false rather than null and cannot
   * express an unset state.
   */
  private boolean m_oldDomicileCompany;
  private boolean m_oldHasDelegationAgreement;

  @BsiCaseBeanProperty
  public boolean isOldDomicileCompany() {

    return this.m_oldDomicileCompany;
  }

  @BsiCaseBeanProperty
  public void setOldDomicileCompany(boolean oldDomicileCompany) {

    this.m_oldDomicileCompany = oldDomicileCompany;
  }

  @BsiCaseBeanProperty
  public boolean isOldHasDelegationAgreement() {

    return this.m_oldHasDelegationAgreement;
  }

  @BsiCaseBeanProperty
  public void setOldHasDelegationAgreement(boolean oldHasDelegationAgreement) {

    this.m_oldHasDelegationAgreement = oldHasDelegationAgreement;
  }

  public FirstName getFirstName() {

    return getFieldByClass(FirstName.class);
  }

  public LastName getLastName() {

    return getFieldByClass(LastName.class);
  }

  /**
   * This is the person-level birthdate field. The EcoAuths table has its own per-row birthdate
   * column, reached through getBirthdate(int).
   */
  public Birthdate getBirthdate() {

    return getFieldByClass(Birthdate.class);
  }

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

  /**
   * Both count fields hold Integer values, which may be null when nothing is set, so callers must
   * check before unboxing.
   */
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

  public class WbForDebitEnabler extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

  public class PersonEcoAuthDebitOptions extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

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
   * Declares zero columns, so getValueAt returns null for every cell and setValueAt discards every
   * value. No row data can be read or written through these generic methods.
   */
  public class ExistingEcoAuths extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {

      return 0;
    }

    @Override
    public Object getValueAt(int row, int columnIndex) {

      return null;
    }

    @Override
    public void setValueAt(int row, int columnIndex, Object value) throws IllegalArgumentException {
    }
  }

  /**
   * Columns are: 0 case number (Long), 1 belongs (String), 2 birthdate (Date), 3 completed
   * (Boolean) and 4 status (Long), with getColumnCount returning 5 to match. Moving a column means
   * changing the index in its typed accessor pair and in both switch statements together.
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
     * Column 2, for example, routes to getBirthdate and returns the stored Date. Indices outside 0
     * to 4 return null.
     */
    @Override
    public Object getValueAt(int row, int columnIndex) {

      switch (columnIndex) {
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
     * Each value is cast to its column type before storing, so a String passed for column 0 throws
     * ClassCastException. Indices outside 0 to 4 are ignored without error.
     */
    @Override
    public void setValueAt(int row, int columnIndex, Object value) throws IllegalArgumentException {

      switch (columnIndex) {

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
}
