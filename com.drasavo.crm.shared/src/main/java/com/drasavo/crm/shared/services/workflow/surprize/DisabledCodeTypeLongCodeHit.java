package com.drasavo.crm.shared.services.workflow.surprize;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for disabledCodeTypeLongCodeHit complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="disabledCodeTypeLongCodeHit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeType" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "disabledCodeTypeLongCodeHit", namespace = "http://drasavo.com/crm/shared/services/workflow/surprizeModelShared_1_0_0/", propOrder = {
    "codeType"
})
public class DisabledCodeTypeLongCodeHit implements Serializable {
  private static final long serialVersionUID = 1L;
  // Boxed although the schema element is required, so an unset value reads as null rather than
  // zero.
  protected Long codeType;

  /**
   * Gets the value of the codeType property.
   * 
   */
  public Long getCodeType() {
    // May return null when the element was absent from the bound XML.
    return codeType;
  }

  /**
   * Sets the value of the codeType property.
   * 
   */
  public void setCodeType(Long value) {
    this.codeType = value;
  }

}
