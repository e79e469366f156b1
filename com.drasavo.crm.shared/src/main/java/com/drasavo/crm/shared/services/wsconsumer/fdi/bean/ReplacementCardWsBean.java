/*
 * Extends the base call bean with a card replacement request: card number, hashed card number, key
 * name, a list of status type strings and a reason from the nested enum. Its business case getter
 * is fixed to BC_REPLACE_CARD.
 */
package com.drasavo.crm.shared.services.wsconsumer.fdi.bean;

import com.drasavo.crm.shared.services.wsconsumer.fdi.FdiBusinessCaseType;

import java.util.List;

/**
 * Bean representing the card replacement data of an FDI web service call
 */
public class ReplacementCardWsBean extends BasicWsBean {

  private static final long serialVersionUID = 1L;
  /**
   * Hides the base cardNo; the overriding getter and setter use this field, so the base one stays
   * unset through them.
   */
  private String cardNo;
  private String cardNoHash;
  private String keyName;
  /**
   * The setter stores the caller's list reference, so later changes to it show in the bean; to
   * serialize the bean the list must be a Serializable implementation.
   */
  private List<String> statusTypes;

  /**
   * Enum to hold the Replacement Card Reasons
   */
  public enum ReplacementReasonType {
    TEMPORARY_CARD,
    CARD_DAMAGE,
    MAGNETSTRIP_DAMAGE,
    WRONG_CARD,
    NAME_CHANGE,
    WRONG_NAME,
    RETURN_ADDRESS_OK,
    RETURN_ADDRESS_WRONG,
    CHIP_EXCHANGE,
    PIN_FEES,
    PIN_WITHOUT_FEES,
    WRONG_LOGO,
    REACTIVATION,
    BANK_FUSION,
    CARD_FOUND,
    PICTURE_CHANGE,
    NEW_PIN,
    RENEWAL;
  }

  @Override
  public FdiBusinessCaseType getFdiBusinessCaseType() {
    return FdiBusinessCaseType.BC_REPLACE_CARD;
  }

  private ReplacementReasonType replacementReasonType;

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

  public List<String> getStatusTypes() {
    return statusTypes;
  }

  public void setStatusTypes(List<String> statusTypes) {
    this.statusTypes = statusTypes;
  }

  public ReplacementReasonType getReplacementReasonType() {
    return replacementReasonType;
  }

  public void setReplacementReasonType(ReplacementReasonType replacementReasonType) {
    this.replacementReasonType = replacementReasonType;
  }

  @Override
  public String getCardNo() {
    return cardNo;
  }

  @Override
  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

}
