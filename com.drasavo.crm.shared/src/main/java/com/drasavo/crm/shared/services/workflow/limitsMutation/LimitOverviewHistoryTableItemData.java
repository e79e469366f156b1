package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;
import java.util.Calendar;

/**
 * <p>
 * Java class for limitOverviewHistoryTableItem complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="limitOverviewHistoryTableItem">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="currency" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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

public class LimitOverviewHistoryTableItemData implements Serializable {

  /**
   * Plain Serializable bean; every field may be null.
   */
  private static final long serialVersionUID = 1L;
  protected String id;
  protected String currency;
  /**
   * Boxed Long; null means no amount was given.
   */
  protected Long amount;
  /**
   * Boxed Long; null means absent, which is distinct from zero.
   */
  protected Long temporary;
  /**
   * Validity dates are held by reference, not copied.
   */
  protected Calendar validFrom;
  protected Calendar validTo;

  /**
   * Gets the value of the id property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setId(String value) {
    id = value;
  }

  /**
   * Gets the value of the currency property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCurrency() {
    return currency;
  }

  /**
   * Sets the value of the currency property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCurrency(String value) {
    currency = value;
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
    // Returns the stored Calendar itself.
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
