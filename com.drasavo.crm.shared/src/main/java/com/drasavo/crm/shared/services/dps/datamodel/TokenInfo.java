/*
 * Describes one payment token tied to a card: how the card is identified, the holder's names and
 * embossing lines, the device and wallet that hold the token, and the token's status with its date
 * and reference ID. It moves between tiers as a Serializable object, can be mapped by JAXB through
 * @XmlRootElement, and is the type IDPSService returns from getTokenInfoForCard and takes in
 * execTokenAction. clone yields a shallow field-by-field copy.
 */
package com.drasavo.crm.shared.services.dps.datamodel;

import com.zalvovio.commons.logging.ZalvovioLogManager;
import com.zalvovio.commons.logging.IZalvovioLogger;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TokenInfo implements Serializable, Cloneable {

  private static final long serialVersionUID = 9138095836598827126L;

  /**
   * A static logger shared by all instances; only clone writes to it.
   */
  private static IZalvovioLogger agiosExtLogger = ZalvovioLogManager.getLogger(TokenInfo.class);

  /**
   * Three forms of card identity sit side by side: a masked number string, the full number string
   * and a numeric Long.
   */
  private String maskedCardNo;
  private String cardNo;
  private Long cardNr;

  private String lastName;
  private String firstName;
  private String embossingLine1;
  private String embossingLine2;
  private String deviceName;
  private String walletProvider;
  private String maskedToken;
  private String tokenStatusDescription;
  /**
   * Token status is held three ways: a raw status string, a readable description and a label key
   * for the status reason; nothing in this class keeps them consistent with each other.
   */
  private String tokenStatus;
  private String tokenStatusReasonLabelKey;
  /**
   * This mutable Date is held by reference, so after clone the copy and the original share the
   * same Date object.
   */
  private Date statusDate;
  /**
   * IDPSService.getTokenHistories looks up history by this value and takes the masked card number
   * and embossing lines as extra arguments.
   */
  private String tokenReferenceId;
  private String cardScheme;
  private Long personNr;
  /**
   * A primitive boolean, so it reads false until set rather than null; the isOrange and setOrange
   * pair makes the bean property name orange.
   */
  private boolean orange;
  private String deviceType;
  private String secureElementId;
  private String visecaOne;
  private String suspendOption;

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public boolean isOrange() {
    return orange;
  }

  public void setOrange(boolean orange) {
    this.orange = orange;
  }

  public String getDeviceType() {
    return deviceType;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
  }

  public String getSecureElementId() {
    return secureElementId;
  }

  public void setSecureElementId(String secureElementId) {
    this.secureElementId = secureElementId;
  }

  public String getVisecaOne() {
    return visecaOne;
  }

  public void setVisecaOne(String visecaOne) {
    this.visecaOne = visecaOne;
  }

  public String getMaskedCardNo() {
    return maskedCardNo;
  }

  public void setMaskedCardNo(String maskedCardNo) {
    this.maskedCardNo = maskedCardNo;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public Long getCardNr() {
    return cardNr;
  }

  public void setCardNr(Long cardNr) {
    this.cardNr = cardNr;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public String getEmbossingLine1() {
    return embossingLine1;
  }

  public void setEmbossingLine1(String embossingLine1) {
    this.embossingLine1 = embossingLine1;
  }

  public String getEmbossingLine2() {
    return embossingLine2;
  }

  public void setEmbossingLine2(String embossingLine2) {
    this.embossingLine2 = embossingLine2;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public String getWalletProvider() {
    return walletProvider;
  }

  public void setWalletProvider(String walletProvider) {
    this.walletProvider = walletProvider;
  }

  public String getMaskedToken() {
    return maskedToken;
  }

  public void setMaskedToken(String maskedToken) {
    this.maskedToken = maskedToken;
  }

  public String getTokenStatusReasonLabelKey() {
    return tokenStatusReasonLabelKey;
  }

  public void setTokenStatusReasonLabelKey(String tokenStatusReasonLabelKey) {
    this.tokenStatusReasonLabelKey = tokenStatusReasonLabelKey;
  }

  public String getTokenStatus() {
    return tokenStatus;
  }

  public void setTokenStatus(String tokenStatus) {
    this.tokenStatus = tokenStatus;
  }

  public Date getStatusDate() {
    return statusDate;
  }

  public void setStatusDate(Date statusDate) {
    this.statusDate = statusDate;
  }

  public String getTokenReferenceId() {
    return tokenReferenceId;
  }

  public void setTokenReferenceId(String tokenReferenceId) {
    this.tokenReferenceId = tokenReferenceId;
  }

  public String getCardScheme() {
    return cardScheme;
  }

  public void setCardScheme(String cardScheme) {
    this.cardScheme = cardScheme;
  }

  public String getTokenStatusDescription() {
    return tokenStatusDescription;
  }

  public void setTokenStatusDescription(String tokenStatusDescription) {
    this.tokenStatusDescription = tokenStatusDescription;
  }

  public String getSuspendOption() {
    return suspendOption;
  }

  public void setSuspendOption(final String suspendOption) {
    this.suspendOption = suspendOption;
  }

  /**
   * Relies on Object.clone, which copies every field as it stands: Strings and Longs cannot
   * change, so sharing them has no effect, but statusDate ends up shared.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so Object.clone does not throw here, and this branch that
      // logs and returns null is not reached in practice.
      agiosExtLogger.logError(" An error occurrs setting the value false for the column : PendingOperationAvailableColumn:", e);
      return null;
    }

  }
}
