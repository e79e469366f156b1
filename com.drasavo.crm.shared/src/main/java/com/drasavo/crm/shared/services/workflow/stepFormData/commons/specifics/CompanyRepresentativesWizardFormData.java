/*
 * Holds the data of a wizard step for company representatives as a Scout form data object.
 * Getter/setter pairs marked @BsiCaseBeanProperty keep a boolean flag, a Long legal form and two
 * booleans in private fields. The form's field data live in two inner classes, reached through
 * getFieldByClass. The CompanyRepresentatives table stores six typed columns per row, and its
 * generic getValueAt and setValueAt dispatch by column index to the typed accessors, so both paths
 * read and write the same cells.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class CompanyRepresentativesWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Backs the HCfromSubForm property and defaults to false; nothing in this class links it to the
   * Historychecksubform field data.
   */
  public boolean m_historychecksubformNew;
  
  /**
   * Null until set, while the two boolean fields below default to false.
   */
  private Long m_oldLegalForm;
  private boolean m_oldHasCommercialRegisterEntry;
  private boolean m_oldHasDelegationAgreement;

  @BsiCaseBeanProperty
  public boolean getHCfromSubForm() {
    return m_historychecksubformNew;
  }

  @BsiCaseBeanProperty
  public void setHCfromSubForm(boolean historychecksubform) {
    m_historychecksubformNew = historychecksubform;
  }
  
  @BsiCaseBeanProperty
  public Long getOldLegalForm() {
    return m_oldLegalForm;
  }

  @BsiCaseBeanProperty
  public void setOldLegalForm(Long oldLegalForm) {
    m_oldLegalForm = oldLegalForm;
  }
  
  @BsiCaseBeanProperty
  public boolean isOldHasCommercialRegisterEntry() {
    return m_oldHasCommercialRegisterEntry;
  }

  @BsiCaseBeanProperty
  public void setOldHasCommercialRegisterEntry(boolean oldHasCommercialRegisterEntry) {
    m_oldHasCommercialRegisterEntry = oldHasCommercialRegisterEntry;
  }
  
  @BsiCaseBeanProperty
  public boolean isOldHasDelegationAgreement() {
    return m_oldHasDelegationAgreement;
  }

  @BsiCaseBeanProperty
  public void setOldHasDelegationAgreement(boolean oldHasDelegationAgreement) {
    m_oldHasDelegationAgreement = oldHasDelegationAgreement;
  }
  
  /**
   * Looks up the field data instance that the form registers for the inner class; the cast relies
   * on that instance being of this class.
   */
  public CompanyRepresentatives getCompanyRepresentatives() {
    return (CompanyRepresentatives) getFieldByClass(CompanyRepresentatives.class);
  }

  public Historychecksubform getHistorychecksubform() {
    return (Historychecksubform) getFieldByClass(Historychecksubform.class);
  }

  /**
   * Column indexes are fixed: 0 case number, 1 name, 2 first name, 3 birthdate, 4 completed, 5
   * status; the typed accessors and both switches depend on this mapping.
   */
  public class CompanyRepresentatives extends AbstractTableFieldData {

    private static final long serialVersionUID = 1L;

    @Override
    public int getColumnCount() {
      // Must match the indexes 0 to 5 used below; adding a column means changing this count and
      // both switches.
      return 6;
    }

    public Long getCaseNr(int row) {
      return (Long) getValueInternal(row, 0);
    }

    public void setCaseNr(int row, Long caseNr) {
      setValueInternal(row, 0, caseNr);
    }

    public String getName(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setName(int row, String name) {
      setValueInternal(row, 1, name);
    }

    public String getFirstName(int row) {
      return (String) getValueInternal(row, 2);
    }

    public void setFirstName(int row, String firstName) {
      setValueInternal(row, 2, firstName);
    }

    public Date getBirthdate(int row) {
      return (Date) getValueInternal(row, 3);
    }

    public void setBirthdate(int row, Date birthdate) {
      setValueInternal(row, 3, birthdate);
    }

    public Boolean getCompleted(int row) {
      return (Boolean) getValueInternal(row, 4);
    }

    public void setCompleted(int row, Boolean completed) {
      setValueInternal(row, 4, completed);
    }

    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 5);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 5, status);
    }

    /**
     * Generic read by index, e.g. getValueAt(2, 3) calls getBirthdate(2), which reads cell (2, 3)
     * as a Date; a column outside 0 to 5 falls through the switch and returns null.
     */
    public Object getValueAt(int row, int column) {
      Object returnValue = null;
      switch (column) {
        case 0:
          returnValue = getCaseNr(row);
          break;
        case 1:
          returnValue = getName(row);
          break;
        case 2:
          returnValue = getFirstName(row);
          break;
        case 3:
          returnValue = getBirthdate(row);
          break;
        case 4:
          returnValue = getCompleted(row);
          break;
        case 5:
          returnValue = getStatus(row);
          break;
      } // end switch

      return returnValue;
    }

    /**
     * Generic write by index: the value is cast to the column's type, so a String for column 0
     * fails with a ClassCastException, and a column outside 0 to 5 reaches the default case and is
     * ignored.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setName(row, (String) value);
          break;
        case 2:
          setFirstName(row, (String) value);
          break;
        case 3:
          setBirthdate(row, (Date) value);
          break;
        case 4:
          setCompleted(row, (Boolean) value);
          break;
        case 5:
          setStatus(row, (Long) value);
          break;
        default:
          break;
      } // end switch
    }

  } // end class CompanyRepresentatives

  /**
   * Boolean value field data with no members of its own; its value handling comes from
   * AbstractValueFieldData.
   */
  public class Historychecksubform extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }
}
