/*
 * Holds the data of a step form: one boolean bean property exposed as HCfromSubForm, a five-column
 * AdditionalCards table and two value field-data classes. AdditionalCards maps case number,
 * cardholder, birthdate, completed flag and status onto column indices 0 to 4, both through typed
 * accessors and through the generic getValueAt/setValueAt, which dispatch by index.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.specifics;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;

import java.util.Date;

public class AddFormKStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Public field behind the HCfromSubForm property, so it can also be written directly without
   * setHCfromSubForm; starts as false.
   */
  public boolean m_historychecksubformNew;

  @BsiCaseBeanProperty
  public boolean getHCfromSubForm() {
    return m_historychecksubformNew;
  }

  @BsiCaseBeanProperty
  public void setHCfromSubForm(boolean historychecksubform) {
    this.m_historychecksubformNew = historychecksubform;
  }

  /**
   * Both accessors look up the inner field-data instance through getFieldByClass;
   * Historychecksubform has no such accessor in this class.
   */
  public AdditionalCards getAdditionalCards() {
    return getFieldByClass(AdditionalCards.class);
  }

  public NumberOfRemainingCards getNumberOfRemainingCards() {
    return getFieldByClass(NumberOfRemainingCards.class);
  }

  /**
   * Columns 0 to 4 are read with casts to Long, String, Date, Boolean and Long; a cell of another
   * type raises ClassCastException.
   */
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
     * Columns outside 0..4 give null.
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
     * setValueAt(r, 0, Integer.valueOf(1)) throws ClassCastException because column 0 casts to
     * Long; unknown columns are ignored.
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
        default:
          break;
      }
    }
  }

  /**
   * The value is held as a String, not a number.
   */
  public class NumberOfRemainingCards extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean field value kept apart from the m_historychecksubformNew flag: setting one does not
   * change the other.
   */
  public class Historychecksubform extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
  }

}
