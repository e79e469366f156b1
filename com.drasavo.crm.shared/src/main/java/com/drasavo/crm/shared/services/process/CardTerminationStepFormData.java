/*
 * Holds the data of a card termination step as plain bean properties plus nested field-data
 * classes. The properties (card, account, person and company numbers, a termination type, several
 * flags and a message key) are read and written straight through getter and setter pairs. Field
 * values are reached by getters that pass a nested class to getFieldByClass and return the
 * instance found for it. Nothing in this class copies values between a property and a field of
 * similar name, so each side must be filled on its own.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

/**
 * Extends AbstractZalvovioFormData, which provides the getFieldByClass lookup that every field
 * getter below relies on.
 */
public class CardTerminationStepFormData extends AbstractZalvovioFormData {

  /**
   * Kept at 1L, so adding, removing or retyping members does not change the UID Java serialization
   * compares; both sides of a transfer must agree on the layout themselves.
   */
  private static final long serialVersionUID = 1L;
  
  /**
   * Object-typed properties such as this start as null and primitive booleans as false until their
   * setter is called.
   */
  private String m_emesCardNo;
  private boolean m_perSofort;
  private boolean m_undoCancellationSelected;
  private boolean m_toBeManuallyProcessed;
  private Long m_accountNr;
  private Long m_emesTerminationType;
  /**
   * Primitive flag read through isAccountClosed; it is separate from the nested AccountClosed
   * field returned by getAccountClosed, which holds a Long.
   */
  private boolean m_accountClosed;
  private boolean m_identifierHK;
  private Long m_personNr;
  private String m_messageTextsKey;
  /**
   * Boxed Boolean, unlike the primitive flags around it, so it can stay null and keep an unset
   * state apart from false.
   */
  private Boolean m_emesCardRetourned;
  private String m_emesSuperProductId;
  private boolean m_notReadOnly;
  private boolean m_prepaydCard;
  private boolean m_letter280Generated;
  /**
   * Also a boxed Boolean that stays null until set, so unboxing the result of isFeeIsCredited
   * before any setter has run throws NullPointerException.
   */
  private Boolean m_feeIsCredited;
  private Long m_cardNr;
  private Long m_companyNr;
  
  /**
   * Each plain property carries this annotation on both getter and setter; no accessor checks or
   * converts its value, so null and any number pass through unchanged.
   */
  @BsiCaseBeanProperty
  public String getEmesCardNo() {
    return m_emesCardNo;
  }
  
  @BsiCaseBeanProperty
  public void setEmesCardNo(String emesCardNo) {
    this.m_emesCardNo = emesCardNo;
  }
  
  @BsiCaseBeanProperty
  public boolean isPerSofort() {
    return m_perSofort;
  }
  
  @BsiCaseBeanProperty
  public void setPerSofort(boolean perSofort) {
    this.m_perSofort = perSofort;
  }
  
  @BsiCaseBeanProperty
  public boolean isUndoCancellationSelected() {
    return m_undoCancellationSelected;
  }
  
  @BsiCaseBeanProperty
  public void setUndoCancellationSelected(boolean undoCancellationSelected) {
    this.m_undoCancellationSelected = undoCancellationSelected;
  }
  
  @BsiCaseBeanProperty
  public boolean isToBeManuallyProcessed() {
    return m_toBeManuallyProcessed;
  }
  
  @BsiCaseBeanProperty
  public void setToBeManuallyProcessed(boolean toBeManuallyProcessed) {
    this.m_toBeManuallyProcessed = toBeManuallyProcessed;
  }
  
  @BsiCaseBeanProperty
  public Long getAccountNr() {
    return m_accountNr;
  }
  
  @BsiCaseBeanProperty
  public void setAccountNr(Long accountNr) {
    this.m_accountNr = accountNr;
  }
  
  @BsiCaseBeanProperty
  public Long getEmesTerminationType() {
    return m_emesTerminationType;
  }
  
  @BsiCaseBeanProperty
  public void setEmesTerminationType(Long emesTerminationType) {
    this.m_emesTerminationType = emesTerminationType;
  }
  
  @BsiCaseBeanProperty
  public boolean isAccountClosed() {
    return m_accountClosed;
  }
  
  @BsiCaseBeanProperty
  public void setAccountClosed(boolean accountClosed) {
    this.m_accountClosed = accountClosed;
  }
  
  @BsiCaseBeanProperty
  public boolean isIdentifierHK() {
    return m_identifierHK;
  }
  
  @BsiCaseBeanProperty
  public void setIdentifierHK(boolean identifierHK) {
    this.m_identifierHK = identifierHK;
  }
  
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }
  
  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    this.m_personNr = personNr;
  }
  
  @BsiCaseBeanProperty
  public String getMessageTextsKey() {
    return m_messageTextsKey;
  }
  
  @BsiCaseBeanProperty
  public void setMessageTextsKey(String messageTextsKey) {
    this.m_messageTextsKey = messageTextsKey;
  }
  
  @BsiCaseBeanProperty
  public Boolean getEmesCardRetourned() {
    return m_emesCardRetourned;
  }
  
  @BsiCaseBeanProperty
  public void setEmesCardRetourned(Boolean emesCardRetourned) {
    this.m_emesCardRetourned = emesCardRetourned;
  }
  
  @BsiCaseBeanProperty
  public String getEmesSuperProductId() {
    return m_emesSuperProductId;
  }
  
  @BsiCaseBeanProperty
  public void setEmesSuperProductId(String emesSuperProductId) {
    this.m_emesSuperProductId = emesSuperProductId;
  }
  
  @BsiCaseBeanProperty
  public boolean isNotReadOnly() {
    return m_notReadOnly;
  }
  
  @BsiCaseBeanProperty
  public void setNotReadOnly(boolean notReadOnly) {
    this.m_notReadOnly = notReadOnly;
  }
  
  @BsiCaseBeanProperty
  public boolean isPrepaydCard() {
    return m_prepaydCard;
  }
  
  @BsiCaseBeanProperty
  public void setPrepaydCard(boolean prepaydCard) {
    this.m_prepaydCard = prepaydCard;
  }
  
  @BsiCaseBeanProperty
  public boolean isLetter280Generated() {
    return m_letter280Generated;
  }
  
  @BsiCaseBeanProperty
  public void setLetter280Generated(boolean letter280Generated) {
    this.m_letter280Generated = letter280Generated;
  }
  
  /**
   * Named with the is prefix but returns the boxed Boolean field, so callers get null rather than
   * false when nothing was set.
   */
  @BsiCaseBeanProperty
  public Boolean isFeeIsCredited() {
    return m_feeIsCredited;
  }
  
  @BsiCaseBeanProperty
  public void setFeeIsCredited(Boolean feeIsCredited) {
    this.m_feeIsCredited = feeIsCredited;
  }
  
  @BsiCaseBeanProperty
  public Long getCardNr() {
    return m_cardNr;
  }
  
  @BsiCaseBeanProperty
  public void setCardNr(Long cardNr) {
    this.m_cardNr = cardNr;
  }
  
  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }
  
  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    this.m_companyNr = companyNr;
  }
  
  /**
   * Uses the class literal as the lookup key, so renaming or removing the nested Name class
   * changes what this getter can find.
   */
  public Name getName() {
    return getFieldByClass(Name.class);
  }
  
  public AccountCreditNo getAccountCreditNo() {
    return getFieldByClass(AccountCreditNo.class);
  }
  
  public AccountDebitNo getAccountDebitNo() {
    return getFieldByClass(AccountDebitNo.class);
  }
  
  public AccountNo getAccountNo() {
    return getFieldByClass(AccountNo.class);
  }
  
  public Client getClient() {
    return getFieldByClass(Client.class);
  }
  
  public UndoCancellationGroup getUndoCancellationGroup() {
    return getFieldByClass(UndoCancellationGroup.class);
  }
  
  public TerminationByCustomerGroup getTerminationByCustomerGroup() {
    return getFieldByClass(TerminationByCustomerGroup.class);
  }
  
  /**
   * Returns the Long-valued field instance, not the boolean property of the same name that
   * isAccountClosed reads.
   */
  public AccountClosed getAccountClosed() {
    return getFieldByClass(AccountClosed.class);
  }
  
  public CardReturnedGroup getCardReturnedGroup() {
    return getFieldByClass(CardReturnedGroup.class);
  }
  
  public CreditGroup getCreditGroup() {
    return getFieldByClass(CreditGroup.class);
  }
  
  public CardTerminationTypeGroup getCardTerminationTypeGroup() {
    return getFieldByClass(CardTerminationTypeGroup.class);
  }
  
  public DateTermination getDateTermination() {
    return getFieldByClass(DateTermination.class);
  }
  
  @BsiCaseBeanProperty
  public Message getMessage() {
    return getFieldByClass(Message.class);
  }
  
  @BsiCaseBeanProperty
  public MessageCustomerCategory getMessageCustomerCategory() {
    return getFieldByClass(MessageCustomerCategory.class);
  }
  
  @BsiCaseBeanProperty
  public MessageDebitCombo getMessageDebitCombo() {
    return getFieldByClass(MessageDebitCombo.class);
  }
  
  @BsiCaseBeanProperty
  public ManuallyProcessedByAgent getManuallyProcessedByAgent() {
    return getFieldByClass(ManuallyProcessedByAgent.class);
  }
  
  @BsiCaseBeanProperty
  public CreateLetterDebitCombo getCreateLetterDebitCombo() {
    return getFieldByClass(CreateLetterDebitCombo.class);
  }
  
  @BsiCaseBeanProperty
  public CreateLetterPak getCreateLetterPak() {
    return getFieldByClass(CreateLetterPak.class);
  }
  
  /**
   * Each nested field class is a non-static inner class with a fixed value type: String for this
   * and the other text fields, Long for the group classes and AccountClosed, Date for
   * DateTermination, Boolean for ManuallyProcessedByAgent and the two CreateLetter classes.
   */
  public class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
  
  /**
   * Holds a String, while the accountNr property is a Long; the two are stored apart and never
   * synced here.
   */
  public class AccountNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class Client extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class UndoCancellationGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class TerminationByCustomerGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
    
  }
  
  /**
   * Long-valued field, distinct from the boolean accountClosed property.
   */
  public class AccountClosed extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class CardReturnedGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class CreditGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class CardTerminationTypeGroup extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
    
  }
  
  /**
   * The only Date-valued field in this class, using java.util.Date.
   */
  public class DateTermination extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class Message extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class MessageCustomerCategory extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class MessageDebitCombo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
    
  }
  
  /**
   * Boxed Boolean value, so an untouched field can read as null rather than false, unlike the
   * primitive property flags.
   */
  public class ManuallyProcessedByAgent extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class CreateLetterDebitCombo extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
    
  }
  
  public class CreateLetterPak extends AbstractValueFieldData<Boolean> {

    private static final long serialVersionUID = 1L;
    
  }
  
  /**
   * Declared after the other fields although its getter sits near the top; lookup goes by class,
   * so the order makes no difference.
   */
  public class AccountCreditNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
  
  public class AccountDebitNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;

  }
  
}
