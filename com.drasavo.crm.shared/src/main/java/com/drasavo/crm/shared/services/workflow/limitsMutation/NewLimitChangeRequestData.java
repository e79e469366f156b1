package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Java class for newLimitChangeRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="newLimitChangeRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="limitType" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="limitReason" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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

public class NewLimitChangeRequestData implements Serializable {

  /**
   * Plain Serializable bean; the single request object held by the workflow data, every field
   * optional.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Boxed Long; null means no limit type was chosen.
   */
  protected Long limitType;
  /**
   * Boxed, so a missing amount is null, not zero.
   */
  protected Long amount;
  protected String limitReason;
  /**
   * Boxed Long; null means absent.
   */
  protected Long temporary;
  /**
   * Calendars are held by reference, not copied.
   */
  protected Calendar validFrom;
  protected Calendar validTo;

  /**
   * Gets the value of the limitType property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getLimitType() {
    return limitType;
  }

  /**
   * Sets the value of the limitType property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setLimitType(Long value) {
    limitType = value;
  }

  /**
   * Gets the value of the amount property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getAmount() {
    return amount;
  }

  /**
   * Sets the value of the amount property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setAmount(Long value) {
    amount = value;
  }

  /**
   * Gets the value of the limitReason property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getLimitReason() {
    return limitReason;
  }

  /**
   * Sets the value of the limitReason property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setLimitReason(String value) {
    limitReason = value;
  }

  /**
   * Gets the value of the temporary property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getTemporary() {
    return temporary;
  }

  /**
   * Sets the value of the temporary property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setTemporary(Long value) {
    temporary = value;
  }

  /**
   * Gets the value of the validFrom property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getValidFrom() {
    return validFrom;
  }

  /**
   * Sets the value of the validFrom property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setValidFrom(Calendar value) {
    validFrom = value;
  }

  /**
   * Gets the value of the validTo property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getValidTo() {
    // Returns the stored Calendar; may be null.
    return validTo;
  }

  /**
   * Sets the value of the validTo property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setValidTo(Calendar value) {
    validTo = value;
  }

}
