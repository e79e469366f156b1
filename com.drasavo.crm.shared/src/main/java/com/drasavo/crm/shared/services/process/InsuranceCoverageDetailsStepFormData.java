/*
 * Holds the data of an insurance coverage step form. Value field-data inner classes cover the
 * damage reason, three amounts, card type, handling scenario, minimum payment entries, notes and a
 * priority flag, and BriefHistory is a six-column table field. Two extra bean properties, a String
 * and a Long, live beside the fields and are read and written directly. Field getters return the
 * inner-class instances found through getFieldByClass. Table cells are stored by numeric column
 * index, so the index each accessor uses must match the column order 0 to 5 used by getValueAt,
 * setValueAt and getColumnCount.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class InsuranceCoverageDetailsStepFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Has a getter and a setter here, so it stays null until it is assigned.
   */
  private String m_bamLetter;
  /**
   * Also has a setter, and is distinct from the InsuranceType field; getInsuranceTypeField
   * reaches the field value instead.
   */
  private java.lang.Long m_insuranceType;

  public InsuranceCoverageDetailsStepFormData() {
  }

  @BsiCaseBeanProperty
  public String getBamLetter() {
    return m_bamLetter;
  }

  @BsiCaseBeanProperty
  public void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

  @BsiCaseBeanProperty
  public Long getInsuranceType() {
    return m_insuranceType;
  }

  @BsiCaseBeanProperty
  public void setInsuranceType(Long insuranceType) {
    m_insuranceType = insuranceType;
  }

  /**
   * The Field suffix is needed because Java allows only one no-argument getInsuranceType, and the
   * bean property getter above already has that name; the two return different types, a Long
   * versus the InsuranceType field data.
   */
  public InsuranceType getInsuranceTypeField() {
    return getFieldByClass(InsuranceType.class);
  }

  public ReasonOfDamage getReasonOfDamage() {
    return getFieldByClass(ReasonOfDamage.class);
  }

  public LossAmount getLossAmount() {
    return getFieldByClass(LossAmount.class);
  }

  public MinPayAmount getMinPayAmount() {
    return getFieldByClass(MinPayAmount.class);
  }

  public TotTransDebit getTotTransDebit() {
    return getFieldByClass(TotTransDebit.class);
  }

  public CardType getCardType() {
    return getFieldByClass(CardType.class);
  }

  public HandlingScenario getHandlingScenario() {
    return getFieldByClass(HandlingScenario.class);
  }

  public MinimumPaymentFulfilled getMinimumPaymentFulfilled() {
    return getFieldByClass(MinimumPaymentFulfilled.class);
  }

  public MinimumPaymentCoverage getMinimumPaymentCoverage() {
    return getFieldByClass(MinimumPaymentCoverage.class);
  }

  public DamageNotes getDamageNotes() {
    return getFieldByClass(DamageNotes.class);
  }

  public BriefHistory getBriefHistory() {
    return getFieldByClass(BriefHistory.class);
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public class InsuranceType extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class ReasonOfDamage extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LossAmount extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class MinPayAmount extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class TotTransDebit extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class CardType extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class HandlingScenario extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class MinimumPaymentFulfilled extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class MinimumPaymentCoverage extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a Boolean object, so it has three states: true, false, and null while unset.
   */
  public class Priority extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class DamageNotes extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Table field data whose rows are addressed by index. Each typed accessor pair reads or writes
   * one fixed column through getValueInternal and setValueInternal, from GFNo at column 0 through
   * ClosedOn at column 5.
   */
  public class BriefHistory extends org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData {
    private static final long serialVersionUID = 1L;

    public String getGFNo(int row) {
      // The cast passes for null and for a String. Any other object placed in column 0 raises
      // ClassCastException here.
      return (String) getValueInternal(row, 0);
    }

    public void setGFNo(int row, String gFNo) {
      setValueInternal(row, 0, gFNo);
    }

    public String getType(int row) {
      return (String) getValueInternal(row, 1);
    }

    public void setType(int row, String type) {
      setValueInternal(row, 1, type);
    }

    /**
     * Column 2 holds a Long, unlike the String columns around it. A value written through
     * setValueAt must already be a Long, because an Integer fails the cast there.
     */
    public Long getStatus(int row) {
      return (Long) getValueInternal(row, 2);
    }

    public void setStatus(int row, Long status) {
      setValueInternal(row, 2, status);
    }

    public java.util.Date getOpenedOn(int row) {
      return (java.util.Date) getValueInternal(row, 3);
    }

    public void setOpenedOn(int row, java.util.Date openedOn) {
      setValueInternal(row, 3, openedOn);
    }

    public String getOpenedBy(int row) {
      return (String) getValueInternal(row, 4);
    }

    public void setOpenedBy(int row, String openedBy) {
      setValueInternal(row, 4, openedBy);
    }

    public java.util.Date getClosedOn(int row) {
      return (java.util.Date) getValueInternal(row, 5);
    }

    public void setClosedOn(int row, java.util.Date closedOn) {
      setValueInternal(row, 5, closedOn);
    }

    /**
     * Generic read by column index that delegates to the typed getter for that column; for
     * example, getValueAt(r, 3) returns getOpenedOn(r) as a Date. Any column below 0 or above 5
     * returns null rather than throwing, so a null result can mean either an empty cell or an
     * unknown column.
     */
    public Object getValueAt(int row, int column) {
      switch (column) {
        case 0:
          return getGFNo(row);
        case 1:
          return getType(row);
        case 2:
          return getStatus(row);
        case 3:
          return getOpenedOn(row);
        case 4:
          return getOpenedBy(row);
        case 5:
          return getClosedOn(row);
        default:
          return null;
      }
    }

    /**
     * Generic write by column index. The value is cast to the column type before the typed setter
     * runs, so passing a String for column 3 throws ClassCastException before anything is stored.
     * A column outside 0 to 5 matches no case, and the call does nothing.
     */
    public void setValueAt(int row, int column, Object value) throws IllegalArgumentException {
      switch (column) {
        case 0:
          setGFNo(row, (String) value);
          break;
        case 1:
          setType(row, (String) value);
          break;
        case 2:
          setStatus(row, (Long) value);
          break;
        case 3:
          setOpenedOn(row, (java.util.Date) value);
          break;
        case 4:
          setOpenedBy(row, (String) value);
          break;
        case 5:
          setClosedOn(row, (java.util.Date) value);
          break;
      }
    }

    /**
     * Must stay equal to the number of cases in getValueAt and setValueAt. Adding a column means
     * raising this count and adding a case to both switches.
     */
    @Override
    public int getColumnCount() {
      return 6;
    }
  }
}
