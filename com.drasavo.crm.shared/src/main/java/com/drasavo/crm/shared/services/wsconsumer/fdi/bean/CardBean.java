/*
 * Carries card details for an FDI call on top of the base call data: card number and masked form,
 * limit, active status code and description, first embossing line, and the values timeToCrypt,
 * keyName, stSessionKey, stcypherText and cardHash. Unlike the other subclasses it keeps the
 * inherited business case getter, so its case is whatever was set.
 */
package com.drasavo.crm.shared.services.wsconsumer.fdi.bean;

/**
 * Bean representing the card information of an FDI web service call.
 */
public class CardBean extends BasicWsBean {

  private Integer cardNr;
  /**
   * Boxed Long, so an unset limit reads null rather than 0.
   */
  private Long cardLimit;

  private String cardNo;
  private String cardNoMasked;

  /**
   * Code and description are set separately; nothing here keeps the description in step with the
   * code.
   */
  private Integer statusActiveCode;
  private String statusActiveDescr;
  private String embossingLine1;

  /**
   * Boxed like the other numeric fields, so it reads null until set; no unit or range is enforced.
   */
  private Long timeToCrypt;
  private String keyName;
  private String stSessionKey;
  private String stcypherText;

  private String cardHash;

  public Integer getCardNr() {
    return cardNr;
  }

  public void setCardNr(Integer cardNr) {
    this.cardNr = cardNr;
  }

  public Integer getStatusActiveCode() {
    return statusActiveCode;
  }

  public void setStatusActiveCode(Integer statusActiveCode) {
    this.statusActiveCode = statusActiveCode;
  }

  public String getStatusActiveDescr() {
    return statusActiveDescr;
  }

  public void setStatusActiveDescr(String statusActiveDescr) {
    this.statusActiveDescr = statusActiveDescr;
  }

  public String getEmbossingLine1() {
    return embossingLine1;
  }

  public void setEmbossingLine1(String embossingLine1) {
    this.embossingLine1 = embossingLine1;
  }

  public Long getCardLimit() {
    return cardLimit;
  }

  public void setCardLimit(Long cardLimit) {
    this.cardLimit = cardLimit;
  }

  public Long getTimeToCrypt() {
    return timeToCrypt;
  }

  public void setTimeToCrypt(Long timeToCrypt) {
    this.timeToCrypt = timeToCrypt;
  }

  public String getKeyName() {
    return keyName;
  }

  public void setKeyName(String keyName) {
    this.keyName = keyName;
  }

  public String getStSessionKey() {
    return stSessionKey;
  }

  public void setStSessionKey(String stSessionKey) {
    this.stSessionKey = stSessionKey;
  }

  public String getStcypherText() {
    return stcypherText;
  }

  public void setStcypherText(String stcypherText) {
    this.stcypherText = stcypherText;
  }

  public String getCardNoMasked() {
    return cardNoMasked;
  }

  public void setCardNoMasked(String cardNoMasked) {
    this.cardNoMasked = cardNoMasked;
  }

  public String getCardHash() {
    return cardHash;
  }

  public void setCardHash(String cardHash) {
    this.cardHash = cardHash;
  }
}
