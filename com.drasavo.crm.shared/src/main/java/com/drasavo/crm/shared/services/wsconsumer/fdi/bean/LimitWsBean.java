/*
 * Extends the base call bean with one limit entry: hashed card number, amount, begin and end
 * dates, a key name, a temporary flag, and the limit, cycle and change kinds from the nested
 * enums. The business case getter is fixed to BC_BROWSE_LIMIT, so this bean reports that case
 * whatever request it carries.
 */
package com.drasavo.crm.shared.services.wsconsumer.fdi.bean;

import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiBusinessCaseType;

import java.util.Date;

/**
 * Bean describing the Limit Request information of an FDI web service call
 */
public class LimitWsBean extends BasicWsBean {

  private static final long serialVersionUID = 1L;

  /**
   * Enum to hold the different Limit Type possibilities
   */
  public enum LimitType {
    CUSTOMER_LIMIT,
    ISSUER_LIMIT,
    CARD_LIMIT,
    CASH_LIMIT_WORLDWIDE,
    ATM_LIMIT_WORLDWIDE;
  }

  /**
   * Enum to hold the different Cycle-Type possibilities
   */
  public enum CycleType {
    NO_CYCLE,
    CYCLE,
    DAILY,
    MONTHLY,
    NUMBER_OF_DAYS,
    WEEKLY;
  }

  /**
   * Enum to hold the different ChangeType possibilities
   */
  public enum ChangeType {
    ADD_CHANGE,
    DELETE;
  }

  private String cardNoHash;
  /**
   * Boxed Long, null until set; no sign or range check is made.
   */
  private Long limitAmount;
  /**
   * Nothing ties beginDate to endDate; a begin after the end is stored as given.
   */
  private Date beginDate;
  private Date endDate;
  private String keyName;
  private LimitType limitType;
  private CycleType cycleType;
  private ChangeType changeType;

  /**
   * Primitive, so a new bean counts as not temporary until set to true.
   */
  private boolean temporary;

  /**
   * Values given to setFdiBusinessCaseType are ignored by this getter, while the base toString
   * prints the stored field.
   */
  @Override
  public FdiBusinessCaseType getFdiBusinessCaseType() {
    return FdiBusinessCaseType.BC_BROWSE_LIMIT;
  }

  public Long getLimitAmount() {
    return limitAmount;
  }

  public void setLimitAmount(Long limitAmount) {
    this.limitAmount = limitAmount;
  }

  public Date getBeginDate() {
    return beginDate;
  }

  public void setBeginDate(Date beginDate) {
    this.beginDate = beginDate;
  }

  public Date getEndDate() {
    return endDate;
  }

  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }

  public boolean isTemporary() {
    return temporary;
  }

  public void setTemporary(boolean temporary) {
    this.temporary = temporary;
  }

  public String getKeyName() {
    return keyName;
  }

  public void setKeyName(String keyName) {
    this.keyName = keyName;
  }

  public String getCardNoHash() {
    return cardNoHash;
  }

  public void setCardNoHash(String cardNoHash) {
    this.cardNoHash = cardNoHash;
  }

  public LimitType getLimitType() {
    return limitType;
  }

  public void setLimitType(LimitType limitType) {
    this.limitType = limitType;
  }

  public CycleType getCycleType() {
    return cycleType;
  }

  public void setCycleType(CycleType cycleType) {
    this.cycleType = cycleType;
  }

  public ChangeType getChangeType() {
    return changeType;
  }

  public void setChangeType(ChangeType changeType) {
    this.changeType = changeType;
  }

}
