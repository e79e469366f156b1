package com.drasavo.crm.shared.services.workflow.surprize;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for disabledCodeTypeStringCodeHit complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="disabledCodeTypeStringCodeHit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "disabledCodeTypeStringCodeHit", namespace = "http://drasavo.com/crm/shared/services/workflow/surprizeModelShared_1_0_0/", propOrder = {
    "codeType"
})
public class DisabledCodeTypeStringCodeHit implements Serializable {
  private static final long serialVersionUID = 1L;
  // Required by the schema, yet nothing here prevents null; field access binds it directly to the
  // codeType element.
  protected String codeType;

  /**
   * Gets the value of the codeType property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCodeType() {
    // Returns null when the element was absent or never set.
    return codeType;
  }

  /**
   * Sets the value of the codeType property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCodeType(String value) {
    this.codeType = value;
  }

}
