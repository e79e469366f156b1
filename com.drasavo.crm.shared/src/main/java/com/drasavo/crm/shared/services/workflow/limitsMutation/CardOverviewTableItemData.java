package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Java class for cardOverviewTableItem complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="cardOverviewTableItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cardNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cardLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="cardCategory" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="superProductId" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="expirationDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="cardHolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class CardOverviewTableItemData implements Serializable {

  /**
   * Plain Serializable bean without JAXB annotations, so schema element names are not enforced
   * here.
   */
  private static final long serialVersionUID = 1L;
  protected String cardNumber;
  /**
   * Boxed, so null means no limit was given.
   */
  protected Long cardLimit;
  protected String cardCategory;
  /**
   * Boxed Long; null means absent.
   */
  protected Long superProductId;
  protected String status;
  /**
   * Stored by reference; changing the Calendar passed in changes this item.
   */
  protected Calendar expirationDate;
  protected String cardHolder;

  /**
   * Gets the value of the cardNumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCardNumber() {
    // May be null when the card number was not supplied.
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
   * Gets the value of the superProductId property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getSuperProductId() {
    return superProductId;
  }

  /**
   * Sets the value of the superProductId property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setSuperProductId(Long value) {
    superProductId = value;
  }

  /**
   * Gets the value of the status property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setStatus(String value) {
    status = value;
  }

  /**
   * Gets the value of the expirationDate property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getExpirationDate() {
    // Returns the stored Calendar itself, so edits to it reach this item.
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

  /**
   * Gets the value of the cardHolder property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCardHolder() {
    return cardHolder;
  }

  /**
   * Sets the value of the cardHolder property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCardHolder(String value) {
    cardHolder = value;
  }

}
