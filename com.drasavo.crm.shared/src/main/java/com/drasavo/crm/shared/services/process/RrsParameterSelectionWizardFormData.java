/*
 * Holds a wizard form's data as a serializable object, in two independent parts. Bean properties
 * with plain getters and setters carry context values: client, limits, presentation and input
 * type, several flags and a parameter bean. Nested field data classes each carry one typed
 * form-field value, reached through accessors that call the inherited getFieldByClass with that
 * nested class. Nothing in this class copies values between the two parts, checks them against
 * each other, or requires any order of calls.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.crm.shared.services.workflow.AbstractRrsStepData;
import com.drasavo.crm.shared.services.wsconsumer.Limit;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class RrsParameterSelectionWizardFormData extends AbstractZalvovioFormData {
  /**
   * Fixed serialization version; the JVM compares this value, not a hash computed from the class
   * shape, when matching a serialized instance to this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Object-typed properties such as this one start as null, and the primitive booleans below start
   * as false, so readers must allow for a value that was never set.
   */
  private String m_clientId;
  /**
   * A Long rather than a long, so it is null until setMaximumGlobalLimit is called; unboxing it
   * into a long while null throws NullPointerException.
   */
  private Long m_maximumGlobalLimit;
  /**
   * This property has a getter and a setter in this class, so it stays null until it is assigned.
   */
  private AbstractRrsStepData.RrsType m_presentationType;
  /**
   * Primitive boolean, so it defaults to false and cannot tell "never set" apart from an explicit
   * false; the same holds for the other boolean properties.
   */
  private boolean m_person;
  private boolean m_skipRating;
  private String m_superproductId;
  /**
   * Typed by the IRrsParameterBean interface, so any implementation can be stored, and it stays
   * null until setParameterBean is called.
   */
  private IRrsParameterBean m_parameterBean;
  private String m_customerCategory;
  private boolean m_creditArrangementAvailable;
  /**
   * The setter stores the caller's array reference and the getter returns that same reference. A
   * caller that changes an element after either call changes what this object holds, and null
   * stays null.
   */
  private Limit[] m_availableLimits;
  /**
   * An enum nested in AbstractRrsStepData, like the presentation type above; it stays null until
   * setInputType is called.
   */
  private AbstractRrsStepData.RrsInputType m_inputType;
  private boolean m_certCopyOfAuthVisible;

  public RrsParameterSelectionWizardFormData() {
  }

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public Long getMaximumGlobalLimit() {
    return m_maximumGlobalLimit;
  }

  @BsiCaseBeanProperty
  public void setMaximumGlobalLimit(Long maximumGlobalLimit) {
    m_maximumGlobalLimit = maximumGlobalLimit;
  }

  @BsiCaseBeanProperty
  public AbstractRrsStepData.RrsType getPresentationType() {
    return m_presentationType;
  }

  @BsiCaseBeanProperty
  public void setPresentationType(AbstractRrsStepData.RrsType presentationType) {
    m_presentationType = presentationType;
  }

  @BsiCaseBeanProperty
  public boolean isPerson() {
    return m_person;
  }

  @BsiCaseBeanProperty
  public void setPerson(boolean person) {
    m_person = person;
  }

  @BsiCaseBeanProperty
  public boolean isSkipRating() {
    return m_skipRating;
  }

  @BsiCaseBeanProperty
  public void setSkipRating(boolean skipRating) {
    m_skipRating = skipRating;
  }

  @BsiCaseBeanProperty
  public String getSuperproductId() {
    return m_superproductId;
  }

  @BsiCaseBeanProperty
  public void setSuperproductId(String superproductId) {
    m_superproductId = superproductId;
  }

  @BsiCaseBeanProperty
  public IRrsParameterBean getParameterBean() {
    return m_parameterBean;
  }

  @BsiCaseBeanProperty
  public void setParameterBean(IRrsParameterBean parameterBean) {
    m_parameterBean = parameterBean;
  }

  @BsiCaseBeanProperty
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @BsiCaseBeanProperty
  public void setCustomerCategory(String customerCategory) {
    m_customerCategory = customerCategory;
  }

  @BsiCaseBeanProperty
  public boolean isCreditArrangementAvailable() {
    return m_creditArrangementAvailable;
  }

  @BsiCaseBeanProperty
  public void setCreditArrangementAvailable(boolean creditArrangementAvailable) {
    m_creditArrangementAvailable = creditArrangementAvailable;
  }

  @BsiCaseBeanProperty
  public Limit[] getAvailableLimits() {
    return m_availableLimits;
  }

  @BsiCaseBeanProperty
  public void setAvailableLimits(Limit[] availableLimits) {
    m_availableLimits = availableLimits;
  }

  @BsiCaseBeanProperty
  public AbstractRrsStepData.RrsInputType getInputType() {
    return m_inputType;
  }

  @BsiCaseBeanProperty
  public void setInputType(AbstractRrsStepData.RrsInputType inputType) {
    m_inputType = inputType;
  }

  @BsiCaseBeanProperty
  public boolean isCertCopyOfAuthVisible() {
    return m_certCopyOfAuthVisible;
  }

  @BsiCaseBeanProperty
  public void setCertCopyOfAuthVisible(boolean certCopyOfAuthVisible) {
    m_certCopyOfAuthVisible = certCopyOfAuthVisible;
  }

  /**
   * Each accessor from here on hands its nested class to the inherited getFieldByClass and returns
   * the instance it finds. A new form field therefore needs both a nested class and an accessor of
   * this shape, with matching class names.
   */
  public SelecedEntity getSelecedEntity() {
    return getFieldByClass(SelecedEntity.class);
  }

  public GlobelLimit getGlobelLimit() {
    return getFieldByClass(GlobelLimit.class);
  }

  public PaymentType getPaymentType() {
    return getFieldByClass(PaymentType.class);
  }

  public TzoPresent getTzoPresent() {
    return getFieldByClass(TzoPresent.class);
  }

  public TzoRequested getTzoRequested() {
    return getFieldByClass(TzoRequested.class);
  }

  public RiskVisecaGroup getRiskVisecaGroup() {
    return getFieldByClass(RiskVisecaGroup.class);
  }

  public KfpVisecaGroup getKfpVisecaGroup() {
    return getFieldByClass(KfpVisecaGroup.class);
  }

  /**
   * Returns the field whose value is a free String rather than a Boolean, unlike the group fields
   * just above.
   */
  public RiskZalvovioReplacementField getRiskZalvovioReplacementField() {
    return getFieldByClass(RiskZalvovioReplacementField.class);
  }

  public CumulativeGlobalLimites getCumulativeGlobalLimites() {
    return getFieldByClass(CumulativeGlobalLimites.class);
  }

  public AuthenticatedProofCopyAvaiable getAuthenticatedProofCopyAvaiable() {
    return getFieldByClass(AuthenticatedProofCopyAvaiable.class);
  }

  public AuthenticatedProofCopyNecessary getAuthenticatedProofCopyNecessary() {
    return getFieldByClass(AuthenticatedProofCopyNecessary.class);
  }

  /**
   * The field returned here holds a single Limit, while getAvailableLimits returns a whole array
   * of them.
   */
  public LimitTyp getLimitTyp() {
    return getFieldByClass(LimitTyp.class);
  }

  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }

  public LimitReason getLimitReason() {
    return getFieldByClass(LimitReason.class);
  }

  public Temporary getTemporary() {
    return getFieldByClass(Temporary.class);
  }

  public From getFrom() {
    return getFieldByClass(From.class);
  }

  public To getTo() {
    return getFieldByClass(To.class);
  }

  /**
   * Returns a box whose content comes from AbstractJobAndFinanceBoxData, not a single value.
   */
  public JobAndFinance getJobAndFinance() {
    return getFieldByClass(JobAndFinance.class);
  }

  public SolvencyGroup getSolvencyGroup() {
    return getFieldByClass(SolvencyGroup.class);
  }

  public BankRelation getBankRelation() {
    return getFieldByClass(BankRelation.class);
  }

  public BankWealth getBankWealth() {
    return getFieldByClass(BankWealth.class);
  }

  public BankEntries getBankEntries() {
    return getFieldByClass(BankEntries.class);
  }

  public BankEntryFrequency getBankEntryFrequency() {
    return getFieldByClass(BankEntryFrequency.class);
  }

  public BankEntryAmount getBankEntryAmount() {
    return getFieldByClass(BankEntryAmount.class);
  }

  public BankOverdraws getBankOverdraws() {
    return getFieldByClass(BankOverdraws.class);
  }

  public BankOverdrawTimes getBankOverdrawTimes() {
    return getFieldByClass(BankOverdrawTimes.class);
  }

  public BankComments getBankComments() {
    return getFieldByClass(BankComments.class);
  }

  public BankGuaranteeAvailable getBankGuaranteeAvailable() {
    return getFieldByClass(BankGuaranteeAvailable.class);
  }

  public BankGuaranteeCount getBankGuaranteeCount() {
    return getFieldByClass(BankGuaranteeCount.class);
  }

  public BankGuaranteeSum getBankGuaranteeSum() {
    return getFieldByClass(BankGuaranteeSum.class);
  }

  public EarliestExpiryDate getEarliestExpiryDate() {
    return getFieldByClass(EarliestExpiryDate.class);
  }

  public IBANNumber getIBANNumber() {
    return getFieldByClass(IBANNumber.class);
  }

  public PayerIid getPayerIid() {
    return getFieldByClass(PayerIid.class);
  }

  public PayerIidBranch getPayerIidBranch() {
    return getFieldByClass(PayerIidBranch.class);
  }

  public BankAccountNumber getBankAccountNumber() {
    return getFieldByClass(BankAccountNumber.class);
  }

  public SaveData getSaveData() {
    return getFieldByClass(SaveData.class);
  }

  public MutationRequestToFDI getMutationRequestToFDI() {
    return getFieldByClass(MutationRequestToFDI.class);
  }

  /**
   * Each field data class is a non-static inner class, so each instance belongs to one enclosing
   * form data object. The type argument fixes what getValue returns and what setValue accepts;
   * here that is a Long.
   */
  public class SelecedEntity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public SelecedEntity() {
      // Calls the AbstractValueFieldData constructor explicitly. The classes further down that
      // declare no constructor get the same no-argument call through the default constructor.
      super();
    }

  }

  public class GlobelLimit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public GlobelLimit() {
      super();
    }

  }

  public class PaymentType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public PaymentType() {
      super();
    }

  }

  /**
   * Holds a boxed Boolean, so besides true and false the value can be null when the field has
   * none; unboxing it then throws NullPointerException.
   */
  public class TzoPresent extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public TzoPresent() {
      super();
    }
  }

  public class TzoRequested extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public TzoRequested() {
      super();
    }
  }

  public class RiskVisecaGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public RiskVisecaGroup() {
      super();
    }

  }

  public class KfpVisecaGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public KfpVisecaGroup() {
      super();
    }
  }

  /**
   * The only String-valued field among the group flags around it.
   */
  public class RiskZalvovioReplacementField extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public RiskZalvovioReplacementField() {
      super();
    }
  }

  /**
   * Holds a whole Limit object, the same type as the elements of the availableLimits array, rather
   * than a key or code.
   */
  public class LimitTyp extends AbstractValueFieldData<Limit> {
    private static final long serialVersionUID = 1L;

    public LimitTyp() {
      super();
    }

  }

  /**
   * A Long value; unlike the Integer amount fields further down, it covers the full 64-bit range.
   */
  public class Amount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Amount() {
      super();
    }

  }

  public class LimitReason extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public LimitReason() {
      super();
    }

  }

  public class Temporary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;

    public Temporary() {
      super();
    }

  }

  /**
   * Holds a java.util.Date, which is mutable. The To field below has the same type, and nothing
   * here enforces any order between the two dates.
   */
  public class From extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

    public From() {
      super();
    }
  }

  public class To extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

    public To() {
      super();
    }
  }

  /**
   * Adds no members of its own; all of its content comes from AbstractJobAndFinanceBoxData.
   */
  public class JobAndFinance extends AbstractJobAndFinanceBoxData {

    private static final long serialVersionUID = 1L;

  }

  /**
   * A group box with no members of its own; any content comes from AbstractGroupBoxData.
   */
  public class SolvencyGroup extends AbstractGroupBoxData {

    private static final long serialVersionUID = 1L;

  }

  public class BankRelation extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Uses Integer, unlike the Long amounts elsewhere in this class, so its values are limited to
   * the int range.
   */
  public class BankWealth extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;

  }

  public class BankEntries extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class BankEntryFrequency extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Integer as well, so an amount above 2147483647 cannot be held here, while the Long-valued
   * guarantee sum below can hold it.
   */
  public class BankEntryAmount extends AbstractValueFieldData<Integer> {

    private static final long serialVersionUID = 1L;

  }

  public class BankOverdraws extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class BankOverdrawTimes extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class BankComments extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuaranteeAvailable extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * A count held as a Long, not an Integer.
   */
  public class BankGuaranteeCount extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class BankGuaranteeSum extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * A Date value, mutable like the From and To fields.
   */
  public class EarliestExpiryDate extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  public class IBANNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Holds a String, while the branch field below holds a Long, so the two are not the same type.
   */
  public class PayerIid extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  public class PayerIidBranch extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  public class BankAccountNumber extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * A Boolean flag, so it can also be null.
   */
  public class SaveData extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  public class MutationRequestToFDI extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Declared after the other fields; its accessor sits among the limit accessors, and both reach
   * the same instance through getFieldByClass.
   */
  public class CumulativeGlobalLimites extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Declares its constructor explicitly, like the next class, while most of the bank fields above
   * rely on the default one.
   */
  public class AuthenticatedProofCopyNecessary extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

    public AuthenticatedProofCopyNecessary() {
      super();
    }
  }

  public class AuthenticatedProofCopyAvaiable extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;

    public AuthenticatedProofCopyAvaiable() {
      super();
    }
  }

}
