/*
 * Holds the data of one workflow run under definition number 755860, with card limit values before
 * and after a change. Besides account and card references, it keeps the BAM flag and letter also
 * found in the anti-attrition data classes. It also keeps a global limit with its type and four
 * limit groups: card, cash, ATM credit and ATM debit. Each group has an old value, a new value, a
 * temporary flag and a pair of dates. The constructor sets the definition number, and all other
 * members are plain accessors that store and return values unchanged.
 */
package com.drasavo.crm.shared.services.workflow.automaticcardlimitmutation;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

import java.util.Date;

public class AutomaticCardLimitMutationWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  public static final long DEFINITION_NR = 755860L;

  /**
   * Unlike in the anti-attrition classes, this flag has no initializer, so isBamSkipped returns
   * null until setBamSkipped is called.
   */
  private Boolean m_bamSkipped;
  /**
   * The Long account and card numbers live beside the String fields accountNo and cardNo, and no
   * setter copies one into the other.
   */
  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_filter;

  /**
   * The definition number is set at construction, so it is in place before any other field is
   * filled.
   */
  public AutomaticCardLimitMutationWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public final Long getAccountNr() {
    return m_accountNr;
  }

  public final void setAccountNr(Long nr) {
    m_accountNr = nr;
  }

  public final Long getCardNr() {
    return m_cardNr;
  }

  public final void setCardNr(Long nr) {
    m_cardNr = nr;
  }

  public final String getFilter() {
    return m_filter;
  }

  public final void setFilter(String filter) {
    m_filter = filter;
  }

  public String getDisplayname() {
    return m_displayname;
  }

  public void setDisplayname(String m_displayname) {
    this.m_displayname = m_displayname;
  }

  public String getAccountNo() {
    return m_accountNo;
  }

  public void setAccountNo(String m_accountNo) {
    this.m_accountNo = m_accountNo;
  }

  public String getSuperProductId() {
    return m_superProductId;
  }

  public void setSuperProductId(String m_superProductId) {
    this.m_superProductId = m_superProductId;
  }

  public String getCardNo() {
    return m_cardNo;
  }

  public void setCardNo(String m_cardNo) {
    this.m_cardNo = m_cardNo;
  }

  /**
   * This is an instance field, not static, so it is read through an object:
   * data.CYCLE_TYPE_PRO_CYCLE yields "01". Being final, it cannot be reassigned.
   */
  public final String CYCLE_TYPE_PRO_CYCLE = "01";
  private String m_advCustomenId;

  /**
   * The global limit type is a free String and the global limit a Long. No setter checks that the
   * two agree or that the limit is non-negative.
   */
  private String m_globalLimitType;
  private Long m_globalLimit;
  /**
   * Each limit group follows one pattern: ValueOld and ValueNew hold two amounts, Temporary is a
   * Boolean flag, and ValidFrom and ValidTo hold a date pair. For example, storing old 2000 and
   * new 5000 leaves the flag and both dates null until they are set, because nothing derives one
   * field from another.
   */
  private Long m_cardLimitValueOld;
  private Long m_cardLimitValueNew;
  private Boolean m_cardLimitTemporary;
  /**
   * The dates are java.util.Date objects, which are mutable, and the getters return the stored
   * object itself. A caller that changes a returned Date therefore changes the value held here. No
   * setter checks that ValidFrom lies before ValidTo.
   */
  private Date m_cardLimitValidFrom;
  private Date m_cardLimitValidTo;
  private Long m_cashLimitValueOld;
  private Long m_cashLimitValueNew;
  private Boolean m_cashLimitTemporary;
  private Date m_cashLimitValidFrom;
  private Date m_cashLimitValidTo;
  /**
   * The ATM credit and ATM debit groups repeat the same five-field pattern as the card and cash
   * groups, with values and dates handled the same way.
   */
  private Long m_atmCreditLimitValueOld;
  private Long m_atmCreditLimitValueNew;
  private Boolean m_atmCreditLimitTemporary;
  private Date m_atmCreditLimitValidFrom;
  private Date m_atmCreditLimitValidTo;
  private Long m_atmDebitLimitValueOld;
  private Long m_atmDebitLimitValueNew;
  private Boolean m_atmDebitLimitTemporary;
  private Date m_atmDebitLimitValidFrom;
  private Date m_atmDebitLimitValidTo;
  /**
   * This is a nullable Boolean, so false, true and not yet set are three distinct states for
   * callers to handle.
   */
  private Boolean m_sendToFDI;

  public String getGlobalLimitType() {
    return m_globalLimitType;
  }

  public void setGlobalLimitType(String globalLimitType) {
    this.m_globalLimitType = globalLimitType;
  }

  public String getAdvCustomenId() {
    return m_advCustomenId;
  }

  public void setAdvCustomenId(String advCustomenId) {
    this.m_advCustomenId = advCustomenId;
  }

  public Long getGlobalLimit() {
    return m_globalLimit;
  }

  public void setGlobalLimit(Long globalLimit) {
    this.m_globalLimit = globalLimit;
  }

  public Long getCardLimitValueOld() {
    return m_cardLimitValueOld;
  }

  public void setCardLimitValueOld(Long cardLimitValueOld) {
    this.m_cardLimitValueOld = cardLimitValueOld;
  }

  public Long getCardLimitValueNew() {
    return m_cardLimitValueNew;
  }

  public void setCardLimitValueNew(Long cardLimitValueNew) {
    this.m_cardLimitValueNew = cardLimitValueNew;
  }

  public Boolean getCardLimitTemporary() {
    return m_cardLimitTemporary;
  }

  public void setCardLimitTemporary(Boolean cardLimitTemporary) {
    this.m_cardLimitTemporary = cardLimitTemporary;
  }

  public Date getCardLimitValidFrom() {
    return m_cardLimitValidFrom;
  }

  public void setCardLimitValidFrom(Date cardLimitValidFrom) {
    this.m_cardLimitValidFrom = cardLimitValidFrom;
  }

  public Date getCardLimitValidTo() {
    return m_cardLimitValidTo;
  }

  public void setCardLimitValidTo(Date cardLimitValidTo) {
    this.m_cardLimitValidTo = cardLimitValidTo;
  }

  public Long getCashLimitValueOld() {
    return m_cashLimitValueOld;
  }

  public void setCashLimitValueOld(Long cashLimitValueOld) {
    this.m_cashLimitValueOld = cashLimitValueOld;
  }

  public Long getCashLimitValueNew() {
    return m_cashLimitValueNew;
  }

  public void setCashLimitValueNew(Long cashLimitValueNew) {
    this.m_cashLimitValueNew = cashLimitValueNew;
  }

  public Boolean getCashLimitTemporary() {
    return m_cashLimitTemporary;
  }

  public void setCashLimitTemporary(Boolean cashLimitTemporary) {
    this.m_cashLimitTemporary = cashLimitTemporary;
  }

  public Date getCashLimitValidFrom() {
    return m_cashLimitValidFrom;
  }

  public void setCashLimitValidFrom(Date cashLimitValidFrom) {
    this.m_cashLimitValidFrom = cashLimitValidFrom;
  }

  public Date getCashLimitValidTo() {
    return m_cashLimitValidTo;
  }

  public void setCashLimitValidTo(Date cashLimitValidTo) {
    this.m_cashLimitValidTo = cashLimitValidTo;
  }

  public Long getAtmCreditLimitValueOld() {
    return m_atmCreditLimitValueOld;
  }

  public void setAtmCreditLimitValueOld(Long atmCreditLimitValueOld) {
    this.m_atmCreditLimitValueOld = atmCreditLimitValueOld;
  }

  public Long getAtmCreditLimitValueNew() {
    return m_atmCreditLimitValueNew;
  }

  public void setAtmCreditLimitValueNew(Long atmCreditLimitValueNew) {
    this.m_atmCreditLimitValueNew = atmCreditLimitValueNew;
  }

  public Boolean getAtmCreditLimitTemporary() {
    return m_atmCreditLimitTemporary;
  }

  public void setAtmCreditLimitTemporary(Boolean atmCreditLimitTemporary) {
    this.m_atmCreditLimitTemporary = atmCreditLimitTemporary;
  }

  public Date getAtmCreditLimitValidFrom() {
    return m_atmCreditLimitValidFrom;
  }

  public void setAtmCreditLimitValidFrom(Date atmCreditLimitValidFrom) {
    this.m_atmCreditLimitValidFrom = atmCreditLimitValidFrom;
  }

  public Date getAtmCreditLimitValidTo() {
    return m_atmCreditLimitValidTo;
  }

  public void setAtmCreditLimitValidTo(Date atmCreditLimitValidTo) {
    this.m_atmCreditLimitValidTo = atmCreditLimitValidTo;
  }

  public Long getAtmDebitLimitValueOld() {
    return m_atmDebitLimitValueOld;
  }

  public void setAtmDebitLimitValueOld(Long atmDebitLimitValueOld) {
    this.m_atmDebitLimitValueOld = atmDebitLimitValueOld;
  }

  public Long getAtmDebitLimitValueNew() {
    return m_atmDebitLimitValueNew;
  }

  public void setAtmDebitLimitValueNew(Long atmDebitLimitValueNew) {
    this.m_atmDebitLimitValueNew = atmDebitLimitValueNew;
  }

  public Boolean getAtmDebitLimitTemporary() {
    return m_atmDebitLimitTemporary;
  }

  public void setAtmDebitLimitTemporary(Boolean atmDebitLimitTemporary) {
    this.m_atmDebitLimitTemporary = atmDebitLimitTemporary;
  }

  public Date getAtmDebitLimitValidFrom() {
    return m_atmDebitLimitValidFrom;
  }

  public void setAtmDebitLimitValidFrom(Date atmDebitLimitValidFrom) {
    this.m_atmDebitLimitValidFrom = atmDebitLimitValidFrom;
  }

  public Date getAtmDebitLimitValidTo() {
    return m_atmDebitLimitValidTo;
  }

  public void setAtmDebitLimitValidTo(Date atmDebitLimitValidTo) {
    this.m_atmDebitLimitValidTo = atmDebitLimitValidTo;
  }

  /**
   * Returns the wrapper, so null means the flag was never set rather than false.
   */
  public Boolean getSendToFDI() {
    return m_sendToFDI;
  }

  public void setSendToFDI(Boolean sendToFDI) {
    m_sendToFDI = sendToFDI;
  }

  /**
   * Declared apart from the other fields and left without an initializer, so it starts as null.
   */
  private Boolean m_failedRequestsHandledManually;

  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    this.m_failedRequestsHandledManually = failedRequestsHandledManually;
  }

  /**
   * Unlike the other getters here, it uses the is-prefix while returning a Boolean wrapper rather
   * than a primitive.
   */
  public final Boolean isBamSkipped() {
    return m_bamSkipped;
  }

  public final void setBamSkipped(Boolean bamSkipped) {
    this.m_bamSkipped = bamSkipped;
  }

  /**
   * Declared beside its accessors, it stays null until setBamLetter is called.
   */
  private String m_bamLetter;

  public final String getBamLetter() {
    return m_bamLetter;
  }

  public final void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

}
