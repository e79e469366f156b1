/*
 * Carries the data of an insurance coverage details step. Two bean properties, a letter text and
 * an insurance type number, sit behind getter and setter pairs annotated with BsiCaseBeanProperty.
 * The other values are form field objects, nested AbstractValueFieldData subclasses holding
 * String, Long, Double or Boolean content, each looked up by class through the inherited
 * getFieldByClass. The Long bean property and the InsuranceType field object hold separate values,
 * and nothing here copies one into the other.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceCoverageDetailsStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  private String m_bamLetter;
  /**
   * This plain Long property is null until set and is distinct from the value inside the
   * InsuranceType field object.
   */
  private Long m_insuranceType;

  @BsiCaseBeanProperty
  public Long getInsuranceType() {
    return m_insuranceType;
  }

  @BsiCaseBeanProperty
  public void setInsuranceType(Long insuranceType) {
    m_insuranceType = insuranceType;
  }

  @BsiCaseBeanProperty
  public String getBamLetter() {
    return m_bamLetter;
  }

  @BsiCaseBeanProperty
  public void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

  public DamageNotes getDamageNotes() {
    return getFieldByClass(DamageNotes.class);
  }

  public class DamageNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public HandlingScenario getHandlingScenario() {
    return getFieldByClass(HandlingScenario.class);
  }

  public MinimumPaymentCoverage getMinimumPaymentCoverage() {
    return getFieldByClass(MinimumPaymentCoverage.class);
  }

  public class HandlingScenario extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class MinimumPaymentCoverage extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * MinimumPaymentFulfilled and TransactionDetails have no typed getter in this class, so callers
   * reach them by passing the class itself to getFieldByClass.
   */
  public class MinimumPaymentFulfilled extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class TransactionDetails extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public TotTransDebit getTotTransDebit() {
    return getFieldByClass(TotTransDebit.class);
  }

  /**
   * TotTransDebit, MinPayAmount and LossAmount hold Double values, which stay null in their field
   * objects until setValue is called.
   */
  public class TotTransDebit extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public MinPayAmount getMinPayAmount() {
    return getFieldByClass(MinPayAmount.class);
  }

  public class MinPayAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public LossAmount getLossAmount() {
    return getFieldByClass(LossAmount.class);
  }

  public class LossAmount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public ReasonOfDamage getReasonOfDamage() {
    return getFieldByClass(ReasonOfDamage.class);
  }

  public class ReasonOfDamage extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The getter carries the Field suffix because getInsuranceType already returns the Long bean
   * property; this one returns the field object for the nested InsuranceType class.
   */
  public InsuranceType getInsuranceTypeField() {
    return getFieldByClass(InsuranceType.class);
  }

  public class InsuranceType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public class Priority extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public CardType getCardType() {
    return getFieldByClass(CardType.class);
  }

  public class CardType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
