/*
 * Carries the data of the RRS configuration step in two forms. The first is plain bean properties:
 * entity type, client id, maximum global limit, flags such as person or skip rating, and the
 * available limits. These are stored in private fields and handed back as is, with no checks or
 * copies. The second is one field-data object per form field, each a non-static inner class
 * holding a single typed value or, for two of them, a box. Each typed getter resolves its object
 * through the inherited getFieldByClass. Each setter and getter touches only its own field, so
 * they can be called in any order.
 */
package com.drasavo.crm.shared.services.workflow.stepFormData.commons.rrs;

import com.drasavo.crm.shared.data.rrs.RRSLimit;
import com.drasavo.crm.shared.data.rrs.RRSManagedEntityType;
import com.drasavo.crm.shared.formFields.data.NewLimitRequestGroupFormData;
import com.drasavo.crm.shared.services.process.AbstractZalvovioFormData;
import com.drasavo.crm.shared.services.process.AbstractGroupBoxData;
import com.drasavo.crm.shared.services.process.AbstractJobAndFinanceBoxData;
import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * As a JAXB root element, its public getter/setter pairs are what gets mapped by default, so
 * renaming an accessor changes the mapped property name.
 */
@XmlRootElement
public class RRSConfigurationStepFormData extends AbstractZalvovioFormData {

  /**
   * Kept fixed so that instances serialized before a field was added or removed can still be read;
   * changing the number makes older serialized forms fail to deserialize.
   */
  private static final long serialVersionUID = 1L;

  private RRSManagedEntityType entityType;
  /**
   * Backing field for the NewLimitRequestGroupFormData property; the accessor names, not this
   * field name, define the bean property.
   */
  private NewLimitRequestGroupFormData newLimitRequestGroupFomData;
  private String m_clientId;
  /**
   * A nullable wrapper, so an unset maximum global limit stays null rather than 0; a caller that
   * unboxes it must check for null first.
   */
  private Long m_maximumGlobalLimit;
  /**
   * This primitive flag, like m_skipRating and m_creditArrangementAvailable, defaults to false
   * when never set, so false and unset cannot be told apart.
   */
  private boolean m_person;
  private boolean m_skipRating;
  private String m_superproductId;
  private String m_customerCategory;
  private boolean m_creditArrangementAvailable;
  /**
   * The array reference is stored and returned without copying, so editing the array returned by
   * getAvailableLimits changes this object's state as well.
   */
  private RRSLimit[] m_availableLimits;

  @BsiCaseBeanProperty
  public RRSManagedEntityType getEntityType() {
    return this.entityType;
  }

  @BsiCaseBeanProperty
  public void setEntityType(RRSManagedEntityType entityType) {
    this.entityType = entityType;
  }

  @BsiCaseBeanProperty
  public NewLimitRequestGroupFormData getNewLimitRequestGroupFormData() {
    return this.newLimitRequestGroupFomData;
  }

  @BsiCaseBeanProperty
  public void setNewLimitRequestGroupFormData(NewLimitRequestGroupFormData newLimitRequestGroupFomData) {
    this.newLimitRequestGroupFomData = newLimitRequestGroupFomData;
  }

  @BsiCaseBeanProperty
  public String getClientId() {
    return m_clientId;
  }

  @BsiCaseBeanProperty
  public void setClientId(String clientId) {
    this.m_clientId = clientId;
  }

  @BsiCaseBeanProperty
  public Long getMaximumGlobalLimit() {
    return m_maximumGlobalLimit;
  }

  @BsiCaseBeanProperty
  public void setMaximumGlobalLimit(Long maximumGlobalLimit) {
    this.m_maximumGlobalLimit = maximumGlobalLimit;
  }

  @BsiCaseBeanProperty
  public boolean isPerson() {
    return m_person;
  }

  @BsiCaseBeanProperty
  public void setPerson(boolean person) {
    this.m_person = person;
  }

  @BsiCaseBeanProperty
  public boolean isSkipRating() {
    return m_skipRating;
  }

  @BsiCaseBeanProperty
  public void setSkipRating(boolean skipRating) {
    this.m_skipRating = skipRating;
  }

  @BsiCaseBeanProperty
  public String getSuperproductId() {
    return m_superproductId;
  }

  @BsiCaseBeanProperty
  public void setSuperproductId(String superproductId) {
    this.m_superproductId = superproductId;
  }

  @BsiCaseBeanProperty
  public String getCustomerCategory() {
    return m_customerCategory;
  }

  @BsiCaseBeanProperty
  public void setCustomerCategory(String customerCategory) {
    this.m_customerCategory = customerCategory;
  }

  @BsiCaseBeanProperty
  public boolean isCreditArrangementAvailable() {
    return m_creditArrangementAvailable;
  }

  @BsiCaseBeanProperty
  public void setCreditArrangementAvailable(boolean creditArrangementAvailable) {
    this.m_creditArrangementAvailable = creditArrangementAvailable;
  }

  @BsiCaseBeanProperty
  public RRSLimit[] getAvailableLimits() {
    return m_availableLimits;
  }

  @BsiCaseBeanProperty
  public void setAvailableLimits(RRSLimit[] availableLimits) {
    this.m_availableLimits = availableLimits;
  }

  /**
   * Returns the inner instance that the inherited getFieldByClass finds for the given class; the
   * getter creates nothing itself, and the same one-line lookup repeats for each field-data
   * accessor down to getMutationRequestToFDI.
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

  public RiskZalvovioReplacementField getRiskZalvovioReplacementField() {
    return getFieldByClass(RiskZalvovioReplacementField.class);
  }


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
   * Each inner field-data class is non-static, so an instance only exists bound to an enclosing
   * RRSConfigurationStepFormData; the generic argument fixes the value type the field carries,
   * here Long.
   */
  public class SelecedEntity extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class GlobelLimit extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class PaymentType extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean wrapper values can be null as well as true or false, unlike the primitive bean flags
   * above, so readers of this and the other Boolean fields must handle null.
   */
  public class TzoPresent extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class TzoRequested extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class RiskVisecaGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class KfpVisecaGroup extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public class RiskZalvovioReplacementField extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }


  /**
   * Carries a whole RRSLimit object rather than an id, the same type as the entries returned by
   * getAvailableLimits.
   */
  public class LimitTyp extends AbstractValueFieldData<RRSLimit> {
    private static final long serialVersionUID = 1L;
  }

  public class Amount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class LimitReason extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class Temporary extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * From and To each hold a java.util.Date; nothing in this class enforces an order between the
   * two.
   */
  public class From extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class To extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Extends a box data type instead of AbstractValueFieldData, so it groups further field data
   * rather than holding one value; that content is defined by AbstractJobAndFinanceBoxData, not
   * here.
   */
  public class JobAndFinance extends AbstractJobAndFinanceBoxData {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Works like JobAndFinance, but its grouped content comes from AbstractGroupBoxData.
   */
  public class SolvencyGroup extends AbstractGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

  public class BankRelation extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * BankWealth and BankEntryAmount use Integer, while Amount and the guarantee count and sum use
   * Long, so a value such as 3,000,000,000 fits only the Long fields.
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

  public class BankGuaranteeCount extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class BankGuaranteeSum extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class EarliestExpiryDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public class IBANNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PayerIid extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class PayerIidBranch extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class BankAccountNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class SaveData extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The last declared field data; a new field needs both an inner class here and a matching
   * getFieldByClass accessor above to be reachable through a typed getter.
   */
  public class MutationRequestToFDI extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
