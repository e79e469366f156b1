package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for limitsToChange complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="limitsToChange">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="changeGlobalLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="globalLimitChange" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cardLimitChange" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "limitsToChange", propOrder = { "changeGlobalLimit", "globalLimitChange", "cardLimitChange" })
public class LimitsToChangeData implements Serializable {

  // Field access binds these fields by name, so renaming changes the XML element; propOrder must
  // name every field.
  private static final long serialVersionUID = 1L;
  // Boxed, so null marks an absent element.
  protected Long changeGlobalLimit;
  // Free text, not parsed here.
  protected String globalLimitChange;
  protected String cardLimitChange;

  /**
   * Gets the value of the changeGlobalLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getChangeGlobalLimit() {
    return changeGlobalLimit;
  }

  /**
   * Sets the value of the changeGlobalLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setChangeGlobalLimit(Long value) {
    changeGlobalLimit = value;
  }

  /**
   * Gets the value of the globalLimitChange property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getGlobalLimitChange() {
    return globalLimitChange;
  }

  /**
   * Sets the value of the globalLimitChange property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGlobalLimitChange(String value) {
    globalLimitChange = value;
  }

  /**
   * Gets the value of the cardLimitChange property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCardLimitChange() {
    return cardLimitChange;
  }

  /**
   * Sets the value of the cardLimitChange property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCardLimitChange(String value) {
    cardLimitChange = value;
  }

}
