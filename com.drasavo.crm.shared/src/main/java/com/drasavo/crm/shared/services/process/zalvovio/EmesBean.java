/*
 * JAXB root element "emesBean" that adds request and case data to the fields inherited from
 * AbstractCustomerBean. It holds numeric request and case numbers; string case, sub-case, sender,
 * channel, client and dip ids; and three dates. Every accessor stores or returns the value as
 * given, with no conversion between the numeric and string forms.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "emesBean")
public class EmesBean extends AbstractCustomerBean {

  private static final long serialVersionUID = 1L;

  /**
   * requestNr and caseNr are nullable Long keys, while emesRequestNr is a separate String; setting
   * one does not fill in the other.
   */
  private Long requestNr;
  private Long caseNr;
  private String emesRequestNr;
  /**
   * The three Date fields are mutable objects held by reference, so later changes to a Date that
   * was passed in show through the getters.
   */
  private Date requestDate;
  private Date evtChange;
  private String caseId;
  private String subCaseId;
  private String senderId;
  private String channelId;
  private String clientId;
  private String dipId;
  private Date evtAdgChange;

  public Long getRequestNr() {
    return requestNr;
  }

  public void setRequestNr(Long requestNr) {
    this.requestNr = requestNr;
  }

  public Long getCaseNr() {
    return caseNr;
  }

  public void setCaseNr(Long caseNr) {
    this.caseNr = caseNr;
  }

  public String getEmesRequestNr() {
    return emesRequestNr;
  }

  public void setEmesRequestNr(String emesRequestNr) {
    this.emesRequestNr = emesRequestNr;
  }

  public Date getRequestDate() {
    return requestDate;
  }

  public void setRequestDate(Date requestDate) {
    this.requestDate = requestDate;
  }

  public Date getEvtChange() {
    return evtChange;
  }

  public void setEvtChange(Date evtChange) {
    this.evtChange = evtChange;
  }

  public String getCaseId() {
    return caseId;
  }

  public void setCaseId(String caseId) {
    this.caseId = caseId;
  }

  public String getSubCaseId() {
    return subCaseId;
  }

  public void setSubCaseId(String subCaseId) {
    this.subCaseId = subCaseId;
  }

  public String getSenderId() {
    return senderId;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public String getChannelId() {
    return channelId;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getDipId() {
    return dipId;
  }

  public void setDipId(String dipId) {
    this.dipId = dipId;
  }

  public Date getEvtAdgChange() {
    return evtAdgChange;
  }

  public void setEvtAdgChange(Date evtAdgChange) {
    this.evtAdgChange = evtAdgChange;
  }

}
