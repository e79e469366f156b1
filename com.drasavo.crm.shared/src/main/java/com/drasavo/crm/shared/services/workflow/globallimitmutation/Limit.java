package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Bound by field access; the XML element order follows propOrder below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Limit", namespace = "http://crm.example/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "limitType",
    "amount",
    "validFrom",
    "validTo",
    "lastChange",
    "historized"
})
public class Limit
    implements Serializable
{

  // Changing this value makes previously serialized Limit instances unreadable.
  private final static long serialVersionUID = 1L;
  // Mandatory in the schema, though a null is still accepted in memory.
  @XmlElement(required = true)
  protected String limitType;
  // A primitive, so it is always written, and a missing element reads as 0.
  protected long amount;
  // validFrom and validTo are optional dates; null omits the element, and Adapter1 handles the
  // string form.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar validFrom;
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar validTo;
  // Unlike the validity dates, lastChange is required, while still going through Adapter1 as an
  // xs:date string.
  @XmlElement(required = true, type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar lastChange;
  // Always written, and false when absent.
  protected boolean historized;

  /**
   * Gets the value of the limitType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getLimitType() {
    return limitType;
  }

  /**
   * Sets the value of the limitType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setLimitType(String value) {
    this.limitType = value;
  }

  /**
   * Gets the value of the amount property.
   * 
   */
  public long getAmount() {
    return amount;
  }

  /**
   * Sets the value of the amount property.
   * 
   */
  public void setAmount(long value) {
    this.amount = value;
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

  /**
   * Gets the value of the lastChange property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getLastChange() {
    return lastChange;
  }

  /**
   * Sets the value of the lastChange property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setLastChange(Calendar value) {
    this.lastChange = value;
  }

  /**
   * Gets the value of the historized property.
   * 
   */
  public boolean isHistorized() {
    return historized;
  }

  /**
   * Sets the value of the historized property.
   * 
   */
  public void setHistorized(boolean value) {
    this.historized = value;
  }

}
