package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for automaticLimitChecks complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="automaticLimitChecks">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requiredLimit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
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
@XmlType(name = "automaticLimitChecks", propOrder = { "requiredLimit", "globalLimitChange", "cardLimitChange" })
public class AutomaticLimitChecksData implements Serializable {

  // Field access binds these fields by name, and each name must also appear in propOrder or JAXB
  // refuses the class.
  private static final long serialVersionUID = 1L;
  // Boxed, so null marks an absent element rather than a zero limit.
  protected Long requiredLimit;
  // Held as free text; no parsing or format check is done here.
  protected String globalLimitChange;
  protected String cardLimitChange;

  /**
   * Gets the value of the requiredLimit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getRequiredLimit() {
    return requiredLimit;
  }

  /**
   * Sets the value of the requiredLimit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setRequiredLimit(Long value) {
    // Null is allowed and stands for an absent element.
    requiredLimit = value;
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
