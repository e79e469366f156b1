package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>Java class for cardLimitsOverviewTableItem complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="cardLimitsOverviewTableItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="limitType" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="currency" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="default" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="temporary" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="validFrom" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="validTo" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class CardLimitsOverviewTableItemData implements Serializable {

  /**
   * Plain Serializable bean; the schema element named default is held in _default because default
   * is a Java keyword.
   */
  private static final long serialVersionUID = 1L;
  protected String id;
  /**
   * Boxed Long; null means absent, not a type of zero.
   */
  protected Long limitType;
  protected String currency;
  protected Long amount;
  /**
   * Exposed as property default through getDefault and setDefault, so the field name differs from
   * the property name.
   */
  protected Long _default;
  protected Long temporary;
  /**
   * Calendars are kept by reference, not copied.
   */
  protected Calendar validFrom;
  protected Calendar validTo;

  /**
   * Gets the value of the id property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setId(String value) {
    this.id = value;
  }

  /**
   * Gets the value of the limitType property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getLimitType() {
    return limitType;
  }

  /**
   * Sets the value of the limitType property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setLimitType(Long value) {
    this.limitType = value;
  }

  /**
   * Gets the value of the currency property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * Sets the value of the currency property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCurrency(String value) {
    this.currency = value;
  }

  /**
   * Gets the value of the amount property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getAmount() {
    return amount;
  }

  /**
   * Sets the value of the amount property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setAmount(Long value) {
    this.amount = value;
  }

  /**
   * Gets the value of the default property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getDefault() {
    // Reads _default; callers see the property as default.
    return _default;
  }

  /**
   * Sets the value of the default property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setDefault(Long value) {
    // Writes _default; null clears it.
    this._default = value;
  }

  /**
   * Gets the value of the temporary property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getTemporary() {
    return temporary;
  }

  /**
   * Sets the value of the temporary property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setTemporary(Long value) {
    this.temporary = value;
  }

  /**
   * Gets the value of the validFrom property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getValidFrom() {
    return validFrom;
  }

  /**
   * Sets the value of the validFrom property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setValidFrom(Calendar value) {
    this.validFrom = value;
  }

  /**
   * Gets the value of the validTo property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getValidTo() {
    return validTo;
  }

  /**
   * Sets the value of the validTo property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setValidTo(Calendar value) {
    this.validTo = value;
  }

}
