/*
 * Serializable table row of five text values and two flags, each behind a plain getter and setter
 * with no checks, so every value reads back exactly as it was set.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;

/**
 * One card holder id of a VisecaOne account, as a row of the overview table.
 */
public class CardHolderIdsTableRow implements Serializable {

  private static final long serialVersionUID = 1L;

  private String m_cardholderId;
  private String m_accountNumber;
  /**
   * Kept as a String, the card number is stored exactly as given, including any leading zeros or
   * separators.
   */
  private String m_creditCardNumber;
  private String m_cardType;
  private String m_cardholderName;
  /**
   * Primitive flags, unlike the String fields, can never be null and read false until they are
   * set.
   */
  private boolean m_masterpass;
  private boolean m_masterpassDefault;

  public String getCardholderId() {
    return m_cardholderId;
  }

  public void setCardholderId(String cardholderId) {
    m_cardholderId = cardholderId;
  }

  public String getAccountNumber() {
    return m_accountNumber;
  }

  public void setAccountNumber(String accountNumber) {
    m_accountNumber = accountNumber;
  }

  public String getCreditCardNumber() {
    return m_creditCardNumber;
  }

  public void setCreditCardNumber(String creditCardNumber) {
    m_creditCardNumber = creditCardNumber;
  }

  public String getCardType() {
    return m_cardType;
  }

  public void setCardType(String cardType) {
    m_cardType = cardType;
  }

  public String getCardholderName() {
    return m_cardholderName;
  }

  public void setCardholderName(String cardholderName) {
    m_cardholderName = cardholderName;
  }

  public boolean isMasterpass() {
    return m_masterpass;
  }

  public void setMasterpass(boolean masterpass) {
    m_masterpass = masterpass;
  }

  public boolean isMasterpassDefault() {
    return m_masterpassDefault;
  }

  public void setMasterpassDefault(boolean masterpassDefault) {
    m_masterpassDefault = masterpassDefault;
  }
}
