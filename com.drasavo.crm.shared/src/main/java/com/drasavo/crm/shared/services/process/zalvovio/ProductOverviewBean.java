/*
 * Describes one product as a JAXB root element named productOverviewBean, built on
 * AbstractZalvovioBean. Card and account each appear twice, as a Long number and as a String
 * number, and nothing in the bean keeps each pair in step, so a caller that reads both must set
 * both.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "productOverviewBean")
public class ProductOverviewBean extends AbstractZalvovioBean {

  private static final long serialVersionUID = 5773087442726652361L;

  private Long cardNr;

  private String cardNo;

  private Long accountNr;

  private String accountNo;

  /**
   * A String identifier stored without checks; it stays null until set.
   */
  private String superProductId;

  private String clientId;

  public Long getCardNr() {
    return cardNr;
  }

  public void setCardNr(Long cardNr) {
    this.cardNr = cardNr;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }

  public Long getAccountNr() {
    return accountNr;
  }

  public void setAccountNr(Long accountNr) {
    this.accountNr = accountNr;
  }

  public String getAccountNo() {
    return accountNo;
  }

  public void setAccountNo(String accountNo) {
    this.accountNo = accountNo;
  }

  public String getSuperProductId() {
    return superProductId;
  }

  public void setSuperProductId(String superProductId) {
    this.superProductId = superProductId;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

}
