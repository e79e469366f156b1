package com.drasavo.crm.shared.services.workflow.globallimitmutation;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parameterStepState complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="parameterStepState">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="creditArrangement" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parameterStepState", namespace = "http://drasavo.com/crm/shared/services/workflow/globalLimitMutationModelShared_1_0_0/", propOrder = {
    "creditArrangement"
})
public class ParameterStepState implements Serializable {

  // The class is Serializable as well as XML-bound, so renaming or retyping a field breaks Java
  // deserialization of stored instances, not just the XML mapping.
  private static final long serialVersionUID = 1L;
  // A primitive boolean with no minOccurs, so the element is always written, and an absent value
  // reads back as false.
  protected boolean creditArrangement;

  /**
   * Gets the value of the creditArrangement property.
   * 
   */
  public boolean isCreditArrangement() {
    return creditArrangement;
  }

  /**
   * Sets the value of the creditArrangement property.
   * 
   */
  public void setCreditArrangement(boolean value) {
    this.creditArrangement = value;
  }

}
