package com.drasavo.crm.shared.services.workflow.surprize;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for htmlStatusRowTypeHit complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="htmlStatusRowTypeHit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="htmlStatusRow" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="response" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="position" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "htmlStatusRowTypeHit", namespace = "http://drasavo.com/crm/shared/services/workflow/surprizeModelShared_1_0_0/", propOrder = {
    "htmlStatusRow",
    "response",
    "position"
})
public class HtmlStatusRowTypeHit implements Serializable {
  private static final long serialVersionUID = 1L;
  protected String htmlStatusRow;
  protected String response;
  // The schema makes position required while the two strings are optional; the boxed type still
  // allows null when unset.
  protected Integer position;

  /**
   * Gets the value of the htmlStatusRow property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getHtmlStatusRow() {
    // Null when the optional htmlStatusRow element was absent.
    return htmlStatusRow;
  }

  /**
   * Sets the value of the htmlStatusRow property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setHtmlStatusRow(String value) {
    this.htmlStatusRow = value;
  }

  /**
   * Gets the value of the response property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getResponse() {
    return response;
  }

  /**
   * Sets the value of the response property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setResponse(String value) {
    this.response = value;
  }

  /**
   * Gets the value of the position property.
   * 
   * @return
   *     possible object is
   *     {@link Integer }
   *     
   */
  public Integer getPosition() {
    // Null when position was never set, so unboxing callers must check first.
    return position;
  }

  /**
   * Sets the value of the position property.
   * 
   * @param value
   *     allowed object is
   *     {@link Integer }
   *     
   */
  public void setPosition(Integer value) {
    this.position = value;
  }

}
