/*
 * Carries the inputs that IABBEService.prepare takes, as a serializable, cloneable bean of plain
 * accessors. Only getPayerIidBranch computes anything: it supplies a zero-padded branch when a
 * payer id is present without one. clone gives a field-by-field copy through Object.clone.
 */
package com.drasavo.crm.shared.services.custom.abbe;

import org.eclipse.scout.commons.StringUtility;

import java.io.Serializable;

public class AbbeInput implements Serializable, Cloneable {

  private static final long serialVersionUID = 1L;

  private Long caseNr;
  private Long cardNr;
  private String clientId;
  private String bcNo;
  private String branchNo;
  private String payerIid;
  private String payerIidBranch;
  private String paymentType;
  /**
   * Primitive, so an unset flag reads false rather than null, unlike the wrapper and String
   * fields.
   */
  private boolean ap;


  public Long getCaseNr() {
    return caseNr;
  }

  public void setCaseNr(Long caseNr) {
    this.caseNr = caseNr;
  }

  public Long getCardNr() {
    return cardNr;
  }

  public void setCardNr(Long cardNr) {
    this.cardNr = cardNr;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {

    this.clientId = clientId;
  }

  public String getBcNo() {
    return bcNo;
  }

  public void setBcNo(String bcNo) {
    this.bcNo = bcNo;
  }

  public String getBranchNo() {
    return branchNo;
  }

  public void setBranchNo(String branchNo) {
    this.branchNo = branchNo;
  }

  public String getPayerIid() {
    return payerIid;
  }

  public void setPayerIid(String payerIid) {
    this.payerIid = payerIid;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public boolean isAp() {
    return ap;
  }

  public void setAp(boolean ap) {
    this.ap = ap;
  }

  /**
   * @return payerIidBranch, oder 0000 wenn dieser fehlt und payerIid gesetzt ist
   */
  public String getPayerIidBranch() {

    // The fallback is computed on read and never stored, so the field stays null through clone and
    // serialization. For example, payerIidBranch null with payerIid "123" yields four zeros, while
    // both null yields null.
    if (payerIidBranch == null && payerIid != null) {
      return StringUtility.lpad("", "0", 4);
    }
    return payerIidBranch;
  }

  public void setPayerIidBranch(String payerIidBranch) {
    this.payerIidBranch = payerIidBranch;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
