/*
 * Carries the values entered for a new limit request as JAXB-bindable bean properties: type,
 * amount, reason, a temporary flag, and start and end dates for a temporary limit.
 */
package com.drasavo.crm.shared.formFields.data;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class NewLimitRequestGroupFormData implements Serializable {

  private static final long serialVersionUID = 2373776107629626404L;

  private String newLimitRequestType;
  /**
   * The amount is kept as text and stored as given, with no parsing or number check in this class.
   */
  private String newLimitRequestAmount;
  private String newLimitRequestReason;
  /**
   * Primitive boolean, so it defaults to false and cannot be null, unlike the Boolean flags in the
   * table row classes.
   */
  private boolean isNewLimitRequestTemporary;
  /**
   * Setters store the dates as given. Nothing here checks that start precedes end, or that the
   * dates are set only when the request is temporary.
   */
  private java.util.Date newTemporaryLimitRequestStartDate;
  private java.util.Date newTemporaryLimitRequestEndDate;

  public String getNewLimitRequestType() {
    return newLimitRequestType;
  }

  public void setNewLimitRequestType(String newLimitRequestType) {
    this.newLimitRequestType = newLimitRequestType;
  }

  public String getNewLimitRequestReason() {
    return newLimitRequestReason;
  }

  public void setNewLimitRequestReason(String newLimitRequestReason) {
    this.newLimitRequestReason = newLimitRequestReason;
  }

  public boolean isNewLimitRequestTemporary() {
    return isNewLimitRequestTemporary;
  }

  public void setNewLimitRequestTemporary(boolean isNewLimitRequestTemporary) {
    this.isNewLimitRequestTemporary = isNewLimitRequestTemporary;
  }

  public java.util.Date getNewTemporaryLimitRequestStartDate() {
    return newTemporaryLimitRequestStartDate;
  }

  public void setNewTemporaryLimitRequestStartDate(java.util.Date newTemporaryLimitRequestStartDate) {
    this.newTemporaryLimitRequestStartDate = newTemporaryLimitRequestStartDate;
  }

  public java.util.Date getNewTemporaryLimitRequestEndDate() {
    return newTemporaryLimitRequestEndDate;
  }

  public void setNewTemporaryLimitRequestEndDate(java.util.Date newTemporaryLimitRequestEndDate) {
    this.newTemporaryLimitRequestEndDate = newTemporaryLimitRequestEndDate;
  }

  public String getNewLimitRequestAmount() {
    return newLimitRequestAmount;
  }

  public void setNewLimitRequestAmount(String newLimitRequestAmount) {
    this.newLimitRequestAmount = newLimitRequestAmount;
  }

}
