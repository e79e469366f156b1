package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The elements below follow the inherited LoadedParameters elements in the XML type's content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "loadedCompanyParameters", namespace = "http://crm.example/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "companyName",
    "legalForm",
    "hrEntry"
})
public class LoadedCompanyParameters
    extends LoadedParameters
    implements Serializable
{

  // Changing this value makes previously serialized instances unreadable.
  private final static long serialVersionUID = 1L;
  @XmlElement(required = true)
  protected String companyName;
  @XmlElement(required = true)
  protected String legalForm;
  // A primitive, so it is always written, and false when missing on input.
  protected boolean hrEntry;

  /**
   * Gets the value of the companyName property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCompanyName() {
    return companyName;
  }

  /**
   * Sets the value of the companyName property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCompanyName(String value) {
    this.companyName = value;
  }

  /**
   * Gets the value of the legalForm property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getLegalForm() {
    return legalForm;
  }

  /**
   * Sets the value of the legalForm property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setLegalForm(String value) {
    this.legalForm = value;
  }

  /**
   * Gets the value of the hrEntry property.
   * 
   */
  public boolean isHrEntry() {
    return hrEntry;
  }

  /**
   * Sets the value of the hrEntry property.
   * 
   */
  public void setHrEntry(boolean value) {
    this.hrEntry = value;
  }

}
