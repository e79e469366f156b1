/*
 * Holds the data of a wizard form: five annotated bean properties (three boolean flags and two
 * Long arrays of selected existing beneficial owner persons and companies), a plain String array
 * of auth options, and inner field-data classes for a Long option value, a String check value and
 * two tables. Field accessors fetch the inner instance through the inherited getFieldByClass. Both
 * tables map typed per-column getters and setters onto fixed column indices of
 * getValueInternal/setValueInternal, with generic getValueAt/setValueAt dispatching by index. The
 * class carries no JAXB annotations.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class AddCompanyEcoAuthWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * The three flags start as false; as primitive booleans they cannot be null.
   */
  private boolean m_oldDomicileCompany;
  private boolean m_oldHasDelegationAgreement;
  private boolean m_oldCompanyEconomicAuthorized;
  /**
   * Both selection arrays start as null and are kept by reference: the setters store the caller's
   * array and the getters hand the same array back, so later changes to it show up here.
   */
  private Long[] m_selectedExistingBeneficialOwnerPersons;
  private Long[] m_selectedExistingBeneficialOwnerCompanies;

  public AddCompanyEcoAuthWizardFormData() {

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

  @BsiCaseBeanProperty
  public boolean isOldCompanyEconomicAuthorized() {
    return m_oldCompanyEconomicAuthorized;
  }

  @BsiCaseBeanProperty
  public void setOldCompanyEconomicAuthorized(boolean oldCompanyEconomicAuthorized) {
    m_oldCompanyEconomicAuthorized = oldCompanyEconomicAuthorized;
  }

  @BsiCaseBeanProperty
  public Long[] getSelectedExistingBeneficialOwnerPersons() {
    return m_selectedExistingBeneficialOwnerPersons;
  }

  @BsiCaseBeanProperty
  public void setSelectedExistingBeneficialOwnerPersons(Long[] selectedExistingBeneficialOwnerPersons) {
    m_selectedExistingBeneficialOwnerPersons = selectedExistingBeneficialOwnerPersons;
  }

  @BsiCaseBeanProperty
  public Long[] getSelectedExistingBeneficialOwnerCompanies() {
    return m_selectedExistingBeneficialOwnerCompanies;
  }

  @BsiCaseBeanProperty
  public void setSelectedExistingBeneficialOwnerCompanies(Long[] selectedExistingBeneficialOwnerCompanies) {
    this.m_selectedExistingBeneficialOwnerCompanies = selectedExistingBeneficialOwnerCompanies;
  }

  /**
   * Each accessor returns the inner field-data instance of its class through getFieldByClass;
   * values are read and set on that instance.
   */
  public CompanyEcoAuthOptions getCompanyEcoAuthOptions() {
    return getFieldByClass(CompanyEcoAuthOptions.class);
  }

  public FictionalApplicationAuthCheck getFictionalApplicationAuthCheck() {
    return getFieldByClass(FictionalApplicationAuthCheck.class);
  }

  public EcoAuths getEcoAuths() {
    return getFieldByClass(EcoAuths.class);
  }

  public ExistingBeneficialOwnersTable getExistingBeneficialOwnersTable() {
    return getFieldByClass(ExistingBeneficialOwnersTable.class);
  }

  /**
   * Single Long value, apart from the String[] authOptions property declared at the end of the
   * class.
   */
  public class CompanyEcoAuthOptions extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class FictionalApplicationAuthCheck extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * Five columns: 0 case number (Long), 1 belongs (String), 2 birthdate (Date), 3 completed
   * (Boolean), 4 status (Long); the typed getters cast the raw cell to these types.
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
     * Columns outside 0..4 return null.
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
     * Casts value to the column's type before storing, so setValueAt(r, 3, "true") throws
     * ClassCastException because column 3 expects a Boolean; columns outside 0..4 are skipped with
     * no change.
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
        default:
          break;
      }
    }
  }

  /**
   * Four columns: 0 entity number and 1 entity type (both Long), 2 belongs (String), 3 BirthHrDate
   * (Date); belongs sits at index 2 here but at index 1 in EcoAuths.
   */
  public class ExistingBeneficialOwnersTable extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      return 4;
    }

    public Long getEntityNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setEntityNr(int row, Long entityNr) {
      setValueInternal(row, 0, entityNr);
    }

    public Long getEntityType(int row) {
      return (Long) getValueInternal(row, 1);
    }

    public void setEntityType(int row, Long entityType) {
      setValueInternal(row, 1, entityType);
    }

    public String getBelongs(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setBelongs(int row, String belongs) {
      setValueInternal(row, 2, belongs);
    }

    public Date getBirthHrDate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setBirthHrDate(int row, Date birthHrDate) {
      setValueInternal(row, 3, birthHrDate);
    }

    /**
     * Columns outside 0..3 return null, and setValueAt below ignores them.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getEntityNr(row);
        case 1:
          return getEntityType(row);
        case 2:
          return getBelongs(row);
        case 3:
          return getBirthHrDate(row);
        default:
          return null;
      }
    }

    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setEntityNr(row, (Long) value);
          break;
        case 1:
          setEntityType(row, (Long) value);
          break;
        case 2:
          setBelongs(row, (String) value);
          break;
        case 3:
          setBirthHrDate(row, (Date) value);
          break;
        default:
          break;
      }
    }

  }

  private String[] authOptions;

  public String[] getAuthOptions() {
    return authOptions;
  }

  public void setAuthOptions(String[] authOptions) {
    this.authOptions = authOptions;
  }

}
