/*
 * Serializable bean for a country's delivery settings: ISO code, three-digit code, ISO name, land
 * category, whether card and PIN delivery are allowed, and the delivery types for new or
 * replacement and for renewal of cards and PINs. Fields carry an m_ prefix that the accessors
 * drop, so bean property names are isoCode, cardDeliveryAllowed and so on. equals and hashCode are
 * not overridden, so two instances are equal only if they are the same object. Values are stored
 * as given, with no checks.
 */
package com.drasavo.crm.shared.services.wsconsumer;

import java.io.Serializable;

public class CountryProperties implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_isoCode;
  private String m_threeDigitCode;
  private String m_isoName;
  private String m_landCategory;
  /**
   * Primitive booleans default to false, so a new instance reports neither card nor PIN delivery
   * as allowed until the setters run.
   */
  private boolean m_cardDeliveryAllowed;
  private boolean m_pinDeliveryAllowed;
  /**
   * The four delivery-type strings cover card or PIN crossed with new-or-replacement or renewal;
   * nothing here checks them against the allowed flags.
   */
  private String m_cardNewReplacementDeliveryType;
  private String m_cardRenewalDeliveryType;
  private String m_pinNewReplacementDeliveryType;
  private String m_pinRenewalDeliveryType;

  /**
   * Leaves every string null and both flags false.
   */
  public CountryProperties() {
  }

  public String getIsoCode() {
    return m_isoCode;
  }

  public void setIsoCode(String isoCode) {
    m_isoCode = isoCode;
  }

  public String getThreeDigitCode() {
    return m_threeDigitCode;
  }

  public void setThreeDigitCode(String threeDigitCode) {
    m_threeDigitCode = threeDigitCode;
  }

  public String getIsoName() {
    return m_isoName;
  }

  public void setIsoName(String isoName) {
    m_isoName = isoName;
  }

  public String getLandCategory() {
    return m_landCategory;
  }

  public void setLandCategory(String landCategory) {
    m_landCategory = landCategory;
  }

  public boolean isCardDeliveryAllowed() {
    return m_cardDeliveryAllowed;
  }

  public void setCardDeliveryAllowed(boolean cardDeliveryAllowed) {
    m_cardDeliveryAllowed = cardDeliveryAllowed;
  }

  public boolean isPinDeliveryAllowed() {
    return m_pinDeliveryAllowed;
  }

  public void setPinDeliveryAllowed(boolean pinDeliveryAllowed) {
    m_pinDeliveryAllowed = pinDeliveryAllowed;
  }

  public String getCardNewReplacementDeliveryType() {
    return m_cardNewReplacementDeliveryType;
  }

  public void setCardNewReplacementDeliveryType(String cardNewReplacementDeliveryType) {
    m_cardNewReplacementDeliveryType = cardNewReplacementDeliveryType;
  }

  public String getCardRenewalDeliveryType() {
    return m_cardRenewalDeliveryType;
  }

  public void setCardRenewalDeliveryType(String cardRenewalDeliveryType) {
    m_cardRenewalDeliveryType = cardRenewalDeliveryType;
  }

  public String getPinNewReplacementDeliveryType() {
    return m_pinNewReplacementDeliveryType;
  }

  public void setPinNewReplacementDeliveryType(String pinNewReplacementDeliveryType) {
    m_pinNewReplacementDeliveryType = pinNewReplacementDeliveryType;
  }

  public String getPinRenewalDeliveryType() {
    return m_pinRenewalDeliveryType;
  }

  public void setPinRenewalDeliveryType(String pinRenewalDeliveryType) {
    m_pinRenewalDeliveryType = pinRenewalDeliveryType;
  }

}
