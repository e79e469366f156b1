package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for productSelection complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="productSelection">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entityNr" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="entityType" type="bsiCrmEntity"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "productSelection", namespace = "http://crm.example/crm/shared/services/workflow/model_1_0_0/", propOrder = { "entityNr", "entityType" })
public class ProductSelection implements Serializable {

  // Both elements are required in the schema; entityNr is a primitive long, so it defaults to 0
  // when unset rather than null.
  private static final long serialVersionUID = 1L;

  protected long entityNr;

  // Required element: if entityType is null, JAXB still marshals the object, but the result breaks
  // the schema.
  @XmlElement(required = true)
  protected BsiCrmEntity entityType;

  /**
   * Gets the value of the entityNr property.
   * 
   */
  public long getEntityNr() {
    return entityNr;
  }

  /**
   * Sets the value of the entityNr property.
   * 
   */
  public void setEntityNr(long value) {
    this.entityNr = value;
  }

  /**
   * Gets the value of the entityType property.
   * 
   * @return possible object is {@link BsiCrmEntity }
   * 
   */
  public BsiCrmEntity getEntityType() {
    return entityType;
  }

  /**
   * Sets the value of the entityType property.
   * 
   * @param value
   *          allowed object is {@link BsiCrmEntity }
   * 
   */
  public void setEntityType(BsiCrmEntity value) {
    this.entityType = value;
  }

}
