/*
 * Holds partner-bank customer data on top of AbstractCustomerBean: person, company and card
 * numbers, a stored password string, a match type and three string identifiers. Every field is a
 * nullable wrapper or String with a plain getter and setter and no checks, so each value is stored
 * and returned exactly as given.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bound to XML under its own root element "partnerBankBean", so XML tells it apart from PersonBean.
 */
@XmlRootElement(name = "partnerBankBean")
public class PartnerBankBean extends AbstractCustomerBean {

  private static final long serialVersionUID = 8370304809383476490L;

  private Long personNr;

  private Long companyNr;

  private Long cardNr;

  /**
   * Kept as a plain String; the bean neither hashes nor masks it, and the getter returns the
   * stored value unchanged.
   */
  private String storedPwd;

  /**
   * A Long code whose values the bean does not restrict; null means it was not set.
   */
  private Long matchType;

  private String clientId;

  private String gssiid;

  private String dip;

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getGssiid() {
    return gssiid;
  }

  public void setGssiid(String gssiid) {
    this.gssiid = gssiid;
  }

  public String getDip() {
    return dip;
  }

  public void setDip(String dip) {
    this.dip = dip;
  }

  public Long getPersonNr() {
    return personNr;
  }

  public void setPersonNr(Long personNr) {
    this.personNr = personNr;
  }

  public Long getCardNr() {
    return cardNr;
  }

  public void setCardNr(Long cardNr) {
    this.cardNr = cardNr;
  }

  public String getStoredPwd() {
    return storedPwd;
  }

  public void setStoredPwd(String storedPwd) {
    this.storedPwd = storedPwd;
  }

  public Long getMatchType() {
    return matchType;
  }

  public void setMatchType(Long matchType) {
    this.matchType = matchType;
  }

  public Long getCompanyNr() {
    return companyNr;
  }

  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }

}
