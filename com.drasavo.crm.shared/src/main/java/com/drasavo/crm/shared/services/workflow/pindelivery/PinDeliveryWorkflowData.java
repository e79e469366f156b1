/*
 * Serializable state for the PIN delivery workflow, tagged with definition number 755800 by its
 * constructor. It keeps the chosen account and card as both numeric and text identifiers, plus a
 * filter and a display name. It also holds the delivery address as text, two Long values for
 * address data and the PO box city, and flags for the PIN request and for manual handling of
 * failed requests. Every field is an object type and starts null until a step sets it.
 */
package com.drasavo.crm.shared.services.workflow.pindelivery;

import com.drasavo.crm.shared.services.workflows.adunoworkflows.oldspecificadapters.ZalvovioSpecificWorkflowData;

public class PinDeliveryWorkflowData extends ZalvovioSpecificWorkflowData {

  private static final long serialVersionUID = 1L;
  /**
   * The constructor tags each instance with this number; InformationStepData and
   * PinRequestStepData in this package use 755801 and 755804.
   */
  public static final long DEFINITION_NR = 755800L;

  private Long m_accountNr;
  private Long m_cardNr;
  private String m_displayname;
  private String m_accountNo;
  private String m_cardNo;
  private String m_superProductId;
  private String m_filter;
  /**
   * Both of these are Long values rather than text; only m_address holds a String form of the
   * address.
   */
  private Long m_addressData;
  private Long m_pOBoxCity;
  private String m_address;
  private Boolean m_pinRequestToFDI;
  private String m_bamLetter;
  private Boolean m_failedRequestsHandledManually;

  public PinDeliveryWorkflowData() {
    setDefinitionNr(DEFINITION_NR);
  }

  public Long getAddressData() {
    return m_addressData;
  }

  public void setAddressData(Long addressData) {
    this.m_addressData = addressData;
  }

  public Long getPOBoxCity() {
    return m_pOBoxCity;
  }

  /**
   * The parameter boxCity is stored in m_pOBoxCity, which getPOBoxCity returns.
   */
  public void setPOBoxCity(Long boxCity) {
    this.m_pOBoxCity = boxCity;
  }

  public String getAddress() {
    return m_address;
  }

  public void setAddress(String address) {
    this.m_address = address;
  }

  public Boolean getPinRequestToFDI() {
    return m_pinRequestToFDI;
  }

  public void setPinRequestToFDI(Boolean pinRequestToFDI) {
    this.m_pinRequestToFDI = pinRequestToFDI;
  }

  /**
   * These are final, like the account, card, filter and bamLetter accessors, so subclasses cannot
   * override them.
   */
  public final Boolean getFailedRequestsHandledManually() {
    return m_failedRequestsHandledManually;
  }

  public final void setFailedRequestsHandledManually(Boolean failedRequestsHandledManually) {
    m_failedRequestsHandledManually = failedRequestsHandledManually;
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
    return this.m_displayname;
  }

  public void setDisplayname(String m_displayname) {
    // The parameter shadows the field, and this. is what makes the assignment reach the field.
    this.m_displayname = m_displayname;
  }

  public String getAccountNo() {
    return this.m_accountNo;
  }

  public void setAccountNo(String m_accountNo) {
    this.m_accountNo = m_accountNo;
  }

  public String getSuperProductId() {
    return this.m_superProductId;
  }

  public void setSuperProductId(String m_superProductId) {
    this.m_superProductId = m_superProductId;
  }

  public String getCardNo() {
    return this.m_cardNo;
  }

  public void setCardNo(String m_cardNo) {
    this.m_cardNo = m_cardNo;
  }

  public final String getBamLetter() {
    return m_bamLetter;
  }

  public final void setBamLetter(String bamLetter) {
    m_bamLetter = bamLetter;
  }

}
