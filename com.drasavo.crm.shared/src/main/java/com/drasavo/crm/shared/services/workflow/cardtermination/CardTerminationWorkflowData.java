/*
 * Holds the state of one card termination workflow instance as a mutable bean: person, account and
 * card beans, identifiers, balances, transaction lists, manual-handling and termination-level
 * flags, letter flags and markers for automatic processing. It extends the Zalvovio-specific
 * workflow data and tags itself with its own definition number on construction. Every accessor
 * only reads or writes one field, with no validation or derived values. Keeping the fields
 * consistent with each other therefore rests entirely with the callers.
 */
package com.drasavo.crm.shared.services.workflow.cardtermination;

import com.drasavo.crm.shared.services.process.zalvovio.AccountBean;
import com.drasavo.crm.shared.services.process.zalvovio.CardBean;
import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;
import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardTerminationWorkflowData extends ZalvovioSpecificWorkflowData {
  private static final long serialVersionUID = 1L;

  /**
   * Passed to setDefinitionNr by the constructor; the step data classes in this package declare
   * their own, distinct values.
   */
  public static final long DEFINITION_NR = 753701L;
  /**
   * Boxed Boolean flags in this class start as null, a third state besides true and false, so
   * callers must check for null before unboxing them or a NullPointerException follows.
   */
  private Boolean m_feeIsCredited;
  private PersonBean m_personBean;
  private AccountBean m_accountBean;
  private CardBean m_cardBean;
  private Double m_prepaidSaldo;
  /**
   * Numeric account and card numbers; the String fields m_accountNo and m_cardNo are stored
   * separately, and nothing here keeps the two forms in step.
   */
  private Long m_accountNr;
  private Long m_cardNr;

  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_buchungenNr;

  /**
   * Raw list with no element type, null until setTransactionsList is called, unlike
   * m_transactionsHitList, which starts empty.
   */
  private ArrayList m_transactionsList;

  /**
   * Primitive doubles default to 0.0, so an unset balance or fee sum cannot be told apart from a
   * real zero.
   */
  private double m_saldo;
  private double m_sumOfSelectedFees;

  /**
   * Starts as an empty ArrayList so that getTransactionsHitList returns a list even before any
   * setter call; only passing null to the setter makes it null.
   */
  private List<TransactionDetailHit> m_transactionsHitList = new ArrayList<>();

  /**
   * Manual-handling flags, each kept and read on its own, with no combined check in this class.
   */
  private Boolean m_manualCompanyCard;
  private Boolean m_manualAntiattrition;
  private Boolean m_manualBankGarantie;
  private Boolean m_manualSelfAccount;
  private Boolean m_manualRR;
  private Boolean m_manualLeadingCard;

  /**
   * Each level flag is set independently; nothing here ensures that only one of the three is true
   * or that any is set at all.
   */
  private Boolean m_terminationLevelMC;
  private Boolean m_terminationLevelAccount;
  private Boolean m_terminationLevelCard;

  private String m_filter;

  private Boolean m_undoCancellation;
  private Boolean m_accountClosed;
  private Boolean m_cardRetourned;

  private String m_displayname;
  private Long m_cardTerminationType;
  private Date m_date;
  private Boolean m_inCredit;

  private String m_clientID;

  // properties for automatic processing for eMes
  private boolean m_toBeManuallyProcessed;
  /**
   * Unlike the boxed flags, these two primitives default to false and are read through
   * is-accessors rather than get-accessors.
   */
  private boolean m_manuallyProcessedByAgent;
  private String m_messageTextsKey;

  private String m_paymentType;

  private Boolean m_terminatedByCustomer;

  private Boolean m_letter280Generated;

  private Boolean m_prepayd;

  /**
   * Letter flags and the credit and debit account numbers are plain values; no code here checks
   * that an account number is present when a letter flag is true.
   */
  private Boolean m_createLetterPak;
  private Boolean m_createLetterDebitCombo;
  private String m_accountCreditNo;
  private String m_accountDebitNo;

  private Boolean m_failedRequestsHandledManually;

  public Boolean getFeeIsCredited() {
    return m_feeIsCredited;
  }

  public void setFeeIsCredited(Boolean feeIsCredited) {
    this.m_feeIsCredited = feeIsCredited;
  }

  /**
   * Chains to the base constructor first and then sets the definition number, so every new
   * instance carries DEFINITION_NR; without that call it would not carry this class's number.
   */
  public CardTerminationWorkflowData() {
    super();
    setDefinitionNr(DEFINITION_NR);
  }

  public PersonBean getPersonBean() {
    return m_personBean;
  }

  public void setPersonBean(PersonBean pb) {
    m_personBean = pb;
  }

  public AccountBean getAccountBean() {
    return m_accountBean;
  }

  /**
   * Final accessors cannot be overridden by subclasses, while the non-final ones, such as
   * getAccountBean, can.
   */
  public final CardBean getCardBean() {
    return m_cardBean;
  }

  public final void setCardBean(CardBean cb) {
    m_cardBean = cb;
  }

  public void setAccountBean(AccountBean ab) {
    m_accountBean = ab;
  }

  public final Long getAccountNr() {
    return m_accountNr;
  }

  public final void setAccountNr(Long an) {
    m_accountNr = an;
  }

  public final Long getCardNr() {
    return m_cardNr;
  }

  public final void setCardNr(Long cn) {
    m_cardNr = cn;
  }

  public final String getFilter() {
    return m_filter;
  }

  public final void setFilter(String filter) {
    m_filter = filter;
  }

  public final Double getPrepaidSaldo() {
    return m_prepaidSaldo;
  }

  public final void setPrepaidSaldo(Double ps) {
    this.m_prepaidSaldo = ps;
  }

  public final Boolean getAccountClosed() {
    return m_accountClosed;
  }

  public final void setAccountClosed(Boolean ac) {
    this.m_accountClosed = ac;
  }

  public final Boolean getUndoCancellation() {
    return m_undoCancellation;
  }

  public final void setUndoCancellation(Boolean undo) {
    this.m_undoCancellation = undo;
  }

  /**
   * Overrides the base class getter; the value is written only through setClientId, whose name
   * differs in letter case from this getter.
   */
  @Override
  public final String getClientID() {
    return m_clientID;
  }

  public final void setClientId(String clientId) {
    m_clientID = clientId;
  }

  public final String getDisplayname() {
    return m_displayname;
  }

  public final void setDisplayname(String n) {
    m_displayname = n;
  }

  public final String getAccountNo() {
    return m_accountNo;
  }

  public final void setAccountNo(String no) {
    m_accountNo = no;
  }

  public final String getCardNo() {
    return m_cardNo;
  }

  public final void setCardNo(String cn) {
    m_cardNo = cn;
  }

  public final Long getCardTerminationType() {
    return m_cardTerminationType;
  }

  public final void setCardTerminationType(Long cardTermType) {
    m_cardTerminationType = cardTermType;
  }

  /**
   * Stores and returns the Date reference itself, so changing the returned object changes this
   * workflow's date.
   */
  public final Date getDate() {
    return m_date;
  }

  public final void setDate(Date date) {
    m_date = date;
  }

  public final Boolean getInCredit() {
    return m_inCredit;
  }

  public final void setInCredit(Boolean inCredit) {
    m_inCredit = inCredit;
  }

  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  public String getSuperProductId() {
    return m_superProductId;
  }

  public void setSuperProductId(String m_superProductId) {
    this.m_superProductId = m_superProductId;
  }

  public void setToBeManuallyProcessed(boolean toBeManuallyProcessed) {
    m_toBeManuallyProcessed = toBeManuallyProcessed;
  }

  public boolean isToBeManuallyProcessed() {
    return m_toBeManuallyProcessed;
  }

  public final String getPaymentType() {
    return m_paymentType;
  }

  public final void setPaymentType(String paymentType) {
    this.m_paymentType = paymentType;
  }

  public String getMessageTextsKey() {
    return m_messageTextsKey;
  }

  public void setMessageTextsKey(String messageTextsKey) {
    this.m_messageTextsKey = messageTextsKey;
  }

  public boolean isManuallyProcessedByAgent() {
    return m_manuallyProcessedByAgent;
  }

  public void setManuallyProcessedByAgent(boolean manuallyProcessedByAgent) {
    this.m_manuallyProcessedByAgent = manuallyProcessedByAgent;
  }

  public Boolean getCardRetourned() {
    return m_cardRetourned;
  }

  public void setCardRetourned(Boolean m_cardRetourned) {
    this.m_cardRetourned = m_cardRetourned;
  }

  /**
   * The accessor names use TerminationByCustomer while the field is m_terminatedByCustomer; bean
   * introspection therefore sees the property as terminationByCustomer.
   */
  public Boolean getTerminationByCustomer() {
    return m_terminatedByCustomer;
  }

  public void setTerminationByCustomer(Boolean m_terminatedByCustomer) {
    this.m_terminatedByCustomer = m_terminatedByCustomer;
  }

  public Boolean getLetter280Generated() {
    return m_letter280Generated;
  }

  public void setLetter280Generated(Boolean m_letter280Generated) {
    this.m_letter280Generated = m_letter280Generated;
  }

  public final Boolean getManualCompanyCard() {
    return m_manualCompanyCard;
  }

  public final void setManualCompanyCard(Boolean mcc) {
    this.m_manualCompanyCard = mcc;
  }

  public final Boolean getManualAntiattrition() {
    return m_manualAntiattrition;
  }

  public final void setManualAntiattrition(Boolean antiattr) {
    this.m_manualAntiattrition = antiattr;
  }

  public final Boolean getManualBankGarantie() {
    return m_manualBankGarantie;
  }

  public final void setManualBankGarantie(Boolean bankgarantie) {
    this.m_manualBankGarantie = bankgarantie;
  }

  public final Boolean getManualSelfAccount() {
    return m_manualSelfAccount;
  }

  public final void setManualSelfAccount(Boolean selfaccount) {
    this.m_manualSelfAccount = selfaccount;
  }

  public final Boolean getManualRR() {
    return m_manualRR;
  }

  public final void setManualRR(Boolean manualRR) {
    this.m_manualRR = manualRR;
  }

  public final Boolean getManualLeadingCard() {
    return m_manualLeadingCard;
  }

  public final void setManualLeadingCard(Boolean manualLeadingCard) {
    this.m_manualLeadingCard = manualLeadingCard;
  }

  public Boolean getPrepayd() {
    return m_prepayd;
  }

  public void setPrepayd(Boolean m_prepayd) {
    this.m_prepayd = m_prepayd;
  }

  public Boolean getTerminationLevelMC() {
    return m_terminationLevelMC;
  }

  public void setTerminationLevelMC(Boolean m_terminationLevelMC) {
    this.m_terminationLevelMC = m_terminationLevelMC;
  }

  public Boolean getTerminationLevelAccount() {
    return m_terminationLevelAccount;
  }

  public void setTerminationLevelAccount(Boolean m_terminationLevelAccount) {
    this.m_terminationLevelAccount = m_terminationLevelAccount;
  }

  public Boolean getTerminationLevelCard() {
    return m_terminationLevelCard;
  }

  public void setTerminationLevelCard(Boolean m_terminationLevelCard) {
    this.m_terminationLevelCard = m_terminationLevelCard;
  }

  /**
   * Returns the stored raw list itself, not a copy; its elements are untyped Objects, so callers
   * must cast them.
   */
  public ArrayList getTransactionsList() {
    return m_transactionsList;
  }

  public void setTransactionsList(ArrayList m_transactionsList) {
    this.m_transactionsList = m_transactionsList;
  }

  public String getBuchungenNr() {
    return m_buchungenNr;
  }

  public void setBuchungenNr(String m_buchungenNr) {
    this.m_buchungenNr = m_buchungenNr;
  }

  /**
   * Returns the live list: adding or removing entries, or toggling their selected flag, changes
   * this object's state directly.
   */
  public List<TransactionDetailHit> getTransactionsHitList() {
    return m_transactionsHitList;
  }

  /**
   * Keeps the caller's list reference rather than copying it, so later changes to that list show
   * up here.
   */
  public void setTransactionsHitList(List<TransactionDetailHit> m_transactionsHitList) {
    this.m_transactionsHitList = m_transactionsHitList;
  }

  public double getSaldo() {
    return m_saldo;
  }

  public void setSaldo(double m_saldo) {
    this.m_saldo = m_saldo;
  }

  /**
   * Stored exactly as the caller sets it and never recomputed from the selected entries in the hit
   * list, so the two can drift apart if only one of them changes.
   */
  public double getSumOfSelectedFees() {
    return m_sumOfSelectedFees;
  }

  public void setSumOfSelectedFees(double m_sumOfSelectedFees) {
    this.m_sumOfSelectedFees = m_sumOfSelectedFees;
  }

  public Boolean getCreateLetterPak() {
    return m_createLetterPak;
  }

  public void setCreateLetterPak(Boolean m_createLetterPak) {
    this.m_createLetterPak = m_createLetterPak;
  }

  public Boolean getCreateLetterDebitCombo() {
    return m_createLetterDebitCombo;
  }

  public void setCreateLetterDebitCombo(Boolean m_createLetterDebitCombo) {
    this.m_createLetterDebitCombo = m_createLetterDebitCombo;
  }

  public String getAccountCreditNo() {
    return m_accountCreditNo;
  }

  public void setAccountCreditNo(String m_accountCreditNo) {
    this.m_accountCreditNo = m_accountCreditNo;
  }

  public String getAccountDebitNo() {
    return m_accountDebitNo;
  }

  public void setAccountDebitNo(String m_accountDebitNo) {
    this.m_accountDebitNo = m_accountDebitNo;
  }
}
