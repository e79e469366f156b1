package com.drasavo.crm.shared.services.workflow.limitsMutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for additionalChecks complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="additionalChecks">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="newCreditCheckNeeded" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="informationToTheCustomer" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="informationByPhoneInCaseOfRejection" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="limitIncreaseCanceled" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "additionalChecks", propOrder = { "newCreditCheckNeeded", "informationToTheCustomer", "informationByPhoneInCaseOfRejection",
    "limitIncreaseCanceled" })
public class AdditionalChecksData implements Serializable {

  // With field access, JAXB binds these fields directly, so renaming one changes its XML element
  // name; propOrder above must list every field by name.
  private static final long serialVersionUID = 1L;
  // All four flags are boxed Long, so null means the element was absent, which callers must tell
  // apart from any number.
  protected Long newCreditCheckNeeded;
  protected Long informationToTheCustomer;
  protected Long informationByPhoneInCaseOfRejection;
  protected Long limitIncreaseCanceled;

  /**
   * Gets the value of the newCreditCheckNeeded property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getNewCreditCheckNeeded() {
    // May return null when the element was not present in the XML.
    return newCreditCheckNeeded;
  }

  /**
   * Sets the value of the newCreditCheckNeeded property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setNewCreditCheckNeeded(Long value) {
    // Null is accepted and clears the flag; nothing checks the range.
    newCreditCheckNeeded = value;
  }

  /**
   * Gets the value of the informationToTheCustomer property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getInformationToTheCustomer() {
    return informationToTheCustomer;
  }

  /**
   * Sets the value of the informationToTheCustomer property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setInformationToTheCustomer(Long value) {
    informationToTheCustomer = value;
  }

  /**
   * Gets the value of the informationByPhoneInCaseOfRejection property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getInformationByPhoneInCaseOfRejection() {
    return informationByPhoneInCaseOfRejection;
  }

  /**
   * Sets the value of the informationByPhoneInCaseOfRejection property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setInformationByPhoneInCaseOfRejection(Long value) {
    informationByPhoneInCaseOfRejection = value;
  }

  /**
   * Gets the value of the limitIncreaseCanceled property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getLimitIncreaseCanceled() {
    return limitIncreaseCanceled;
  }

  /**
   * Sets the value of the limitIncreaseCanceled property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setLimitIncreaseCanceled(Long value) {
    limitIncreaseCanceled = value;
  }

}
