package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Row of the card limit mutation table: the current, requested and temporary card, cash, ATM credit and ATM debit
 * limits of one card, with their validity periods.
 */

public class CardLimitMutationTableItemData implements Serializable {

  /**
   * Plain Serializable bean with no JAXB annotations; the four limit kinds each follow the same
   * pattern of current, to-update, new and temporary value plus a validity period.
   */
  private static final long serialVersionUID = 1L;
  protected String cardNumber;
  protected String cardCategory;
  /**
   * Every amount is a boxed Long, so null means not set and must not be treated as zero by
   * callers.
   */
  protected Long cardLimit;
  protected Long cardLimitToUpdate;
  protected Long newCardLimit;
  protected Long cardLimitTemporary;
  /**
   * Calendar is mutable and stored by reference, so a caller changing the passed object later
   * changes this row too.
   */
  protected Calendar cardLimitValidFrom;
  protected Calendar cardLimitValidTo;
  protected Long cashLimit;

  /**
   * The cash group repeats the card group field for field; keep the groups aligned when adding a
   * field to one.
   */
  protected Long cashLimitToUpdate;
  protected Long newCashLimit;
  protected Long cashLimitTemporary;
  protected Calendar cashLimitValidFrom;
  protected Calendar cashLimitValidTo;

  /**
   * Same layout as the card and cash groups, for ATM credit limits.
   */
  protected Long atmCreditLimit;
  protected Long atmCreditLimitToUpdate;
  protected Long newAtmCreditLimit;
  protected Long atmCreditLimitTemporary;
  protected Calendar atmCreditLimitValidFrom;
  protected Calendar atmCreditLimitValidTo;

  /**
   * Same layout again, for ATM debit limits.
   */
  protected Long atmDebitLimit;
  protected Long atmDebitLimitToUpdate;
  protected Long newAtmDebitLimit;
  protected Long atmDebitLimitTemporary;
  protected Calendar atmDebitLimitValidFrom;
  /**
   * The field name, getter and setter all share this spelling; renaming any one alone breaks bean
   * property lookup by name.
   */
  protected Calendar atmDebittLimitValidTo;
  /**
   * Opening and expiration dates belong to the card, not to one limit.
   */
  protected Calendar openingDate;
  protected Calendar expirationDate;

  /**
   * Gets the value of the cardNumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCardNumber() {
    return cardNumber;
  }

  /**
   * Sets the value of the cardNumber property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCardNumber(String value) {
    cardNumber = value;
  }

  /**
   * Gets the value of the cardCategory property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCardCategory() {
    return cardCategory;
  }

  /**
   * Sets the value of the cardCategory property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCardCategory(String value) {
    cardCategory = value;
  }

  /**
   * Gets the value of the cardLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCardLimit() {
    return cardLimit;
  }

  /**
   * Sets the value of the cardLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCardLimit(Long value) {
    cardLimit = value;
  }

  /**
   * Gets the value of the cardLimitToUpdate property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCardLimitToUpdate() {
    return cardLimitToUpdate;
  }

  /**
   * Sets the value of the cardLimitToUpdate property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCardLimitToUpdate(Long value) {
    cardLimitToUpdate = value;
  }

  /**
   * Gets the value of the newCardLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getNewCardLimit() {
    return newCardLimit;
  }

  /**
   * Sets the value of the newCardLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setNewCardLimit(Long value) {
    newCardLimit = value;
  }

  /**
   * Gets the value of the cardLimitTemporary property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCardLimitTemporary() {
    return cardLimitTemporary;
  }

  /**
   * Sets the value of the cardLimitTemporary property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCardLimitTemporary(Long value) {
    cardLimitTemporary = value;
  }

  /**
   * Gets the value of the cardLimitValidFrom property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getCardLimitValidFrom() {
    // Returns the stored reference, not a copy.
    return cardLimitValidFrom;
  }

  /**
   * Sets the value of the cardLimitValidFrom property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setCardLimitValidFrom(Calendar value) {
    // Stores the reference as given; null clears the date.
    cardLimitValidFrom = value;
  }

  /**
   * Gets the value of the cardLimitValidTo property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getCardLimitValidTo() {
    return cardLimitValidTo;
  }

  /**
   * Sets the value of the cardLimitValidTo property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setCardLimitValidTo(Calendar value) {
    cardLimitValidTo = value;
  }

  /**
   * Gets the value of the cashLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCashLimit() {
    return cashLimit;
  }

  /**
   * Sets the value of the cashLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCashLimit(Long value) {
    cashLimit = value;
  }

  /**
   * Gets the value of the cashLimitToUpdate property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCashLimitToUpdate() {
    return cashLimitToUpdate;
  }

  /**
   * Sets the value of the cashLimitToUpdate property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCashLimitToUpdate(Long value) {
    cashLimitToUpdate = value;
  }

  /**
   * Gets the value of the newCashLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getNewCashLimit() {
    return newCashLimit;
  }

  /**
   * Sets the value of the newCashLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setNewCashLimit(Long value) {
    newCashLimit = value;
  }

  /**
   * Gets the value of the cashLimitTemporary property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCashLimitTemporary() {
    return cashLimitTemporary;
  }

  /**
   * Sets the value of the cashLimitTemporary property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCashLimitTemporary(Long value) {
    cashLimitTemporary = value;
  }

  /**
   * Gets the value of the cashLimitValidFrom property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getCashLimitValidFrom() {
    return cashLimitValidFrom;
  }

  /**
   * Sets the value of the cashLimitValidFrom property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setCashLimitValidFrom(Calendar value) {
    cashLimitValidFrom = value;
  }

  /**
   * Gets the value of the cashLimitValidTo property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getCashLimitValidTo() {
    return cashLimitValidTo;
  }

  /**
   * Sets the value of the cashLimitValidTo property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setCashLimitValidTo(Calendar value) {
    cashLimitValidTo = value;
  }

  /**
   * Gets the value of the atmCreditLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAtmCreditLimit() {
    return atmCreditLimit;
  }

  /**
   * Sets the value of the atmCreditLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAtmCreditLimit(Long value) {
    atmCreditLimit = value;
  }

  /**
   * Gets the value of the atmCreditLimitToUpdate property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAtmCreditLimitToUpdate() {
    return atmCreditLimitToUpdate;
  }

  /**
   * Sets the value of the atmCreditLimitToUpdate property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAtmCreditLimitToUpdate(Long value) {
    atmCreditLimitToUpdate = value;
  }

  /**
   * Gets the value of the newAtmCreditLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getNewAtmCreditLimit() {
    return newAtmCreditLimit;
  }

  /**
   * Sets the value of the newAtmCreditLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setNewAtmCreditLimit(Long value) {
    newAtmCreditLimit = value;
  }

  /**
   * Gets the value of the atmCreditLimitTemporary property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAtmCreditLimitTemporary() {
    return atmCreditLimitTemporary;
  }

  /**
   * Sets the value of the atmCreditLimitTemporary property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAtmCreditLimitTemporary(Long value) {
    atmCreditLimitTemporary = value;
  }

  /**
   * Gets the value of the atmCreditLimitValidFrom property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getAtmCreditLimitValidFrom() {
    return atmCreditLimitValidFrom;
  }

  /**
   * Sets the value of the atmCreditLimitValidFrom property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setAtmCreditLimitValidFrom(Calendar value) {
    atmCreditLimitValidFrom = value;
  }

  /**
   * Gets the value of the atmCreditLimitValidTo property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getAtmCreditLimitValidTo() {
    return atmCreditLimitValidTo;
  }

  /**
   * Sets the value of the atmCreditLimitValidTo property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setAtmCreditLimitValidTo(Calendar value) {
    atmCreditLimitValidTo = value;
  }

  /**
   * Gets the value of the atmDebitLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAtmDebitLimit() {
    return atmDebitLimit;
  }

  /**
   * Sets the value of the atmDebitLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAtmDebitLimit(Long value) {
    atmDebitLimit = value;
  }

  /**
   * Gets the value of the atmDebitLimitToUpdate property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAtmDebitLimitToUpdate() {
    return atmDebitLimitToUpdate;
  }

  /**
   * Sets the value of the atmDebitLimitToUpdate property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAtmDebitLimitToUpdate(Long value) {
    atmDebitLimitToUpdate = value;
  }

  /**
   * Gets the value of the newAtmDebitLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getNewAtmDebitLimit() {
    return newAtmDebitLimit;
  }

  /**
   * Sets the value of the newAtmDebitLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setNewAtmDebitLimit(Long value) {
    newAtmDebitLimit = value;
  }

  /**
   * Gets the value of the atmDebitLimitTemporary property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAtmDebitLimitTemporary() {
    return atmDebitLimitTemporary;
  }

  /**
   * Sets the value of the atmDebitLimitTemporary property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAtmDebitLimitTemporary(Long value) {
    atmDebitLimitTemporary = value;
  }

  /**
   * Gets the value of the atmDebitLimitValidFrom property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getAtmDebitLimitValidFrom() {
    return atmDebitLimitValidFrom;
  }

  /**
   * Sets the value of the atmDebitLimitValidFrom property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setAtmDebitLimitValidFrom(Calendar value) {
    atmDebitLimitValidFrom = value;
  }

  /**
   * Gets the value of the atmDebittLimitValidTo property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getAtmDebittLimitValidTo() {
    // Getter spelled to match the field; bean-style access expects this exact property name.
    return atmDebittLimitValidTo;
  }

  /**
   * Sets the value of the atmDebittLimitValidTo property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setAtmDebittLimitValidTo(Calendar value) {
    // Setter must keep the same spelling as the getter for the property to be seen as writable.
    atmDebittLimitValidTo = value;
  }

  /**
   * Gets the value of the openingDate property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getOpeningDate() {
    return openingDate;
  }

  /**
   * Sets the value of the openingDate property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setOpeningDate(Calendar value) {
    openingDate = value;
  }

  /**
   * Gets the value of the expirationDate property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getExpirationDate() {
    return expirationDate;
  }

  /**
   * Sets the value of the expirationDate property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setExpirationDate(Calendar value) {
    expirationDate = value;
  }

}
