/*
 * Holds customer details for the customer information section. A static factory fills it from a
 * PersonBean; otherwise it is set through plain getters and setters.
 */
package com.drasavo.crm.shared.formFields.data;

import com.drasavo.crm.shared.services.process.zalvovio.PersonBean;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents input data for the Customer Information group section.
 */

@XmlRootElement
public class CustomerInformationGroupFieldData implements Serializable {

  private static final long serialVersionUID = 6619867651193890077L;

  private Long customerId;
  private String aclId;
  private String paymentsStatus;
  /**
   * Boxed Double, so a missing guarantee amount stays null instead of becoming 0.0.
   */
  private java.lang.Double bankGuaranteeAmount;
  private String clientId;
  private Date openingDate;
  private String actualGlobalLimit;
  private Long statusUid;

  /**
   * Copies six values from the bean: person number, ACL id, bank guarantee total, client id,
   * opening date and status uid. Payments status and actual global limit are not set here and stay
   * null until their setters are called. A null bean throws NullPointerException at the first
   * getter.
   */
  public static CustomerInformationGroupFieldData buildFromPersonBean(PersonBean pb) {
    CustomerInformationGroupFieldData res = new CustomerInformationGroupFieldData();
    res.customerId = pb.getPersonNr();
    res.aclId = pb.getAclId();
    res.bankGuaranteeAmount = pb.getBankGuaranteeTotalAmount();
    res.clientId = pb.getClientID();
    res.openingDate = pb.getOpeningDate();
    res.statusUid = pb.getStatusUid();
    return res;
  }

  public Long getCustomerId() {
    return customerId;
  }

  public void setCustomerId(Long customerId) {
    this.customerId = customerId;
  }

  public String getAclId() {
    return aclId;
  }

  public void setAclId(String aclId) {
    this.aclId = aclId;
  }

  public String getPaymentsStatus() {
    return paymentsStatus;
  }

  public void setPaymentsStatus(String paymentsStatus) {
    this.paymentsStatus = paymentsStatus;
  }

  public java.lang.Double getBankGuaranteeAmount() {
    return bankGuaranteeAmount;
  }

  public void setBankGuaranteeAmountField(java.lang.Double bankGuaranteeAmount) {
    this.bankGuaranteeAmount = bankGuaranteeAmount;
  }

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public Date getOpeningDate() {
    return openingDate;
  }

  public void setOpeningDate(Date openingDate) {
    this.openingDate = openingDate;
  }

  public String getActualGlobalLimit() {
    return actualGlobalLimit;
  }

  public void setActualGlobalLimit(String actualGlobalLimit) {
    this.actualGlobalLimit = actualGlobalLimit;
  }

  public Long getStatusUid() {
    return statusUid;
  }

  public void setStatusUid(Long statusUid) {
    this.statusUid = statusUid;
  }
}
