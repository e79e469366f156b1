package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A pair of source system and the id inside it; both elements are required in the XML schema.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "externalId", namespace = "http://crm.example/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "sourceSystem",
    "sourceId"
})
public class ExternalId
    implements Serializable {

  private final static long serialVersionUID = 1L;
  // Required only in the schema; the setters accept null without a check, so validation relies on
  // schema checks when marshalling.
  @XmlElement(required = true)
  protected String sourceSystem;
  @XmlElement(required = true)
  protected String sourceId;

  /**
   * Gets the value of the sourceSystem property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getSourceSystem() {
    return sourceSystem;
  }

  /**
   * Sets the value of the sourceSystem property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setSourceSystem(String value) {
    this.sourceSystem = value;
  }

  /**
   * Gets the value of the sourceId property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getSourceId() {
    return sourceId;
  }

  /**
   * Sets the value of the sourceId property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setSourceId(String value) {
    this.sourceId = value;
  }

}
