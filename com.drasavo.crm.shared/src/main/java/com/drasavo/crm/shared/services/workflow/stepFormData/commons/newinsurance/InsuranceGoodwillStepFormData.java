/*
 * Gathers the data of an insurance goodwill step as form field objects only, each a nested
 * AbstractValueFieldData subclass. Each getter fetches the instance for its class through the
 * inherited getFieldByClass, and the values are read and written with getValue and setValue on the
 * returned object. The fields cover name and birthdate, account and card, the loss and its
 * assessment, the decision with refusal reasons, and sales, risk score and complaint figures.
 * There are no bean properties or private members, so all state lives in these field objects.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.newinsurance;

import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class InsuranceGoodwillStepFormData extends AbstractZalvovioFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each getter hands back the field object itself, whose content stays null until setValue is
   * called on it.
   */
  public LastName getLastName() {
    return getFieldByClass(LastName.class);
  }

  public FirstName getFirstName() {
    return getFieldByClass(FirstName.class);
  }

  public Birthdate getBirthdate() {
    return getFieldByClass(Birthdate.class);
  }

  public AccountNumber getAccountNumber() {
    return getFieldByClass(AccountNumber.class);
  }

  public CardNumber getCardNumber() {
    return getFieldByClass(CardNumber.class);
  }

  public CardType getCardType() {
    return getFieldByClass(CardType.class);
  }

  public Client getClient() {
    return getFieldByClass(Client.class);
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public InsuranceType getInsuranceType() {
    return getFieldByClass(InsuranceType.class);
  }

  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }

  public LossEvent getLossEvent() {
    return getFieldByClass(LossEvent.class);
  }

  public LossRemark getLossRemark() {
    return getFieldByClass(LossRemark.class);
  }

  public AnalysisAndRemarksRefusal getAnalysisAndRemarksRefusal() {
    return getFieldByClass(AnalysisAndRemarksRefusal.class);
  }

  public Particularities getParticularities() {
    return getFieldByClass(Particularities.class);
  }

  public Severity getSeverity() {
    return getFieldByClass(Severity.class);
  }

  public Decision getDecision() {
    return getFieldByClass(Decision.class);
  }

  public FinalDamageSum getFinalDamageSum() {
    return getFieldByClass(FinalDamageSum.class);
  }

  public ReasonsForRefusal getReasonsForRefusal() {
    return getFieldByClass(ReasonsForRefusal.class);
  }

  public AISince getAISince() {
    return getFieldByClass(AISince.class);
  }

  public SalesLastYear getSalesLastYear() {
    return getFieldByClass(SalesLastYear.class);
  }

  public SalesPreviousYears getSalesPreviousYears() {
    return getFieldByClass(SalesPreviousYears.class);
  }

  public RiskScore getRiskScore() {
    return getFieldByClass(RiskScore.class);
  }

  public NumberComplaintsDamages getNumberComplaintsDamages() {
    return getFieldByClass(NumberComplaintsDamages.class);
  }

  public InsuranceWritten getInsuranceWritten() {
    return getFieldByClass(InsuranceWritten.class);
  }

  public HandlingScenario getHandlingScenario() {
    return getFieldByClass(HandlingScenario.class);
  }

  public class LastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class FirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The birthdate is held as a String, unlike AISince, which holds a Date. No date parsing or
   * checking happens at this level, so the text format depends on whoever fills it.
   */
  public class Birthdate extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CardType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Client extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class CustomerCategory extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Here InsuranceType is a field object only; unlike the coverage details step, there is no Long
   * bean property of the same name.
   */
  public class InsuranceType extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Amount extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  public class LossEvent extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class LossRemark extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class AnalysisAndRemarksRefusal extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Particularities extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Severity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Decision and NumberComplaintsDamages use Integer, while the other numeric codes here use Long,
   * so a caller must pass the matching wrapper type when setting the value.
   */
  public class Decision extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class FinalDamageSum extends AbstractValueFieldData<Double> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * ReasonsForRefusal holds an array of Long values, so several reasons can be stored at once. A
   * null value and an empty array are different states that callers must handle separately.
   */
  public class ReasonsForRefusal extends AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;
  }

  public class AISince extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The sales figures, the risk score and InsuranceWritten are carried as Strings, so any
   * arithmetic or comparison on them needs parsing first.
   */
  public class SalesLastYear extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SalesPreviousYears extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class RiskScore extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class NumberComplaintsDamages extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public class InsuranceWritten extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * This class has the same Long type as the HandlingScenario class in
   * InsuranceCoverageDetailsStepFormData, but the two are separate nested classes and cannot be
   * swapped for each other as getFieldByClass keys.
   */
  public class HandlingScenario extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

}
