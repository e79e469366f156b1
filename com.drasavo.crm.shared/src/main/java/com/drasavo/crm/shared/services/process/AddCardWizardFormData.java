/*
 * Carries the additional-card rows and a remaining-card count for a wizard. The AdditionalCards
 * table stores one row per card with case number, cardholder, birth date, completion flag and
 * status, and the remaining count is a single String field. Both are reached through
 * getFieldByClass. The table's typed accessors, getColumnCount and the generic
 * getValueAt/setValueAt switches all share the column indices 0 to 4.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

/**
 * Wizard form data for adding cards; extends the shared AbstractZalvovioFormData rather than
 * AbstractFormData directly.
 */
public class AddCardWizardFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;

  public AddCardWizardFormData() {
    super();
  }

  public AdditionalCards getAdditionalCards() {
    return getFieldByClass(AdditionalCards.class);
  }
  
  public NumberOfRemainingCards getNumberOfRemainingCards() {
    return getFieldByClass(NumberOfRemainingCards.class);
  }

  public class AdditionalCards extends AbstractTableFieldData {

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

    public String getCardholder(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setCardholder(int row, String cardholder) {
      setValueInternal(row, 1, cardholder);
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
     * Maps the column index to its typed getter, e.g. column 3 returns getCompleted(row) as a
     * Boolean; any other index returns null.
     */
    @Override
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getCaseNr(row);
        case 1:
          return getCardholder(row);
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
     * Casts before delegating, so a value of mismatched type throws ClassCastException, and an
     * index outside 0 to 4 is ignored without effect.
     */
    @Override
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setCaseNr(row, (Long) value);
          break;
        case 1:
          setCardholder(row, (String) value);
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
   * The count is held as a String, not a number, so any arithmetic on it needs a conversion first.
   */
  public class NumberOfRemainingCards extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
