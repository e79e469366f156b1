package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Java class for customerInformation complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="customerInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="clientId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="aclCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="relationOpeningDate" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="delayOfPayment" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="actualGlobalLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="bankGuaranteeAmount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

public class CustomerInformationData implements Serializable {

  /**
   * Plain Serializable bean; all fields are optional and may be null.
   */
  private static final long serialVersionUID = 1L;
  protected String name;
  protected String clientId;
  protected String aclCode;
  /**
   * Calendar is stored by reference, not copied.
   */
  protected Calendar relationOpeningDate;
  /**
   * Held as text, not as a number or date; no parsing is done here.
   */
  protected String delayOfPayment;
  /**
   * Boxed Long; null means unknown, not a zero limit.
   */
  protected Long actualGlobalLimit;
  /**
   * Boxed, so an absent guarantee is null rather than zero.
   */
  protected Long bankGuaranteeAmount;
  protected String status;

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    name = value;
  }

  /**
   * Gets the value of the clientId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getClientId() {
    return clientId;
  }

  /**
   * Sets the value of the clientId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setClientId(String value) {
    clientId = value;
  }

  /**
   * Gets the value of the aclCode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAclCode() {
    return aclCode;
  }

  /**
   * Sets the value of the aclCode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAclCode(String value) {
    aclCode = value;
  }

  /**
   * Gets the value of the relationOpeningDate property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getRelationOpeningDate() {
    // Returns the live Calendar reference.
    return relationOpeningDate;
  }

  /**
   * Sets the value of the relationOpeningDate property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setRelationOpeningDate(Calendar value) {
    // Stores the reference given; null clears the date.
    relationOpeningDate = value;
  }

  /**
   * Gets the value of the delayOfPayment property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDelayOfPayment() {
    return delayOfPayment;
  }

  /**
   * Sets the value of the delayOfPayment property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDelayOfPayment(String value) {
    delayOfPayment = value;
  }

  /**
   * Gets the value of the actualGlobalLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getActualGlobalLimit() {
    return actualGlobalLimit;
  }

  /**
   * Sets the value of the actualGlobalLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setActualGlobalLimit(Long value) {
    actualGlobalLimit = value;
  }

  /**
   * Gets the value of the bankGuaranteeAmount property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getBankGuaranteeAmount() {
    return bankGuaranteeAmount;
  }

  /**
   * Sets the value of the bankGuaranteeAmount property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setBankGuaranteeAmount(Long value) {
    bankGuaranteeAmount = value;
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

}
