package com.drasavo.crm.shared.services.workflow.surprizetransferpoints;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Field access means JAXB reads the fields directly, so the getters and setters play no part in
 * binding. propOrder fixes the XML element order and must list every bound field; renaming a field
 * without updating it breaks the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchResultHit", namespace = "http://drasavo.com/crm/shared/services/workflow/surprizeTransferPointsModelShared_1_0_0/", propOrder = {
    "entityNr",
    "entityNo",
    "lastName",
    "firstName",
    "client",
    "birthday",
    "language",
    "mainAddress",
    "zipCode",
    "place",
    "country",
    "selected",
    "position"
})
public class SearchResultHit implements Serializable {

  // A fixed version keeps serialized hits compatible only while the field layout stays unchanged.
  private final static long serialVersionUID = 1L;
  protected Long entityNr;
  protected String entityNo;
  protected String lastName;
  protected String firstName;
  protected String client;
  // Sent on the wire as a string in the schema "date" form and converted to and from a Calendar by
  // Adapter1.
  @XmlElement(type = String.class)
  @XmlJavaTypeAdapter(Adapter1 .class)
  @XmlSchemaType(name = "date")
  protected Calendar birthday;
  protected Long language;
  protected String mainAddress;
  protected String zipCode;
  protected String place;
  protected String country;
  // Wrapper types leave these nullable, unlike the primitives in SearchTablePageResult, so an
  // absent element stays null.
  protected Boolean selected;
  protected Integer position;

  /**
   * Gets the value of the entityNr property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getEntityNr() {
    return entityNr;
  }

  /**
   * Sets the value of the entityNr property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setEntityNr(Long value) {
    this.entityNr = value;
  }

  /**
   * Gets the value of the entityNo property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getEntityNo() {
    return entityNo;
  }

  /**
   * Sets the value of the entityNo property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setEntityNo(String value) {
    this.entityNo = value;
  }

  /**
   * Gets the value of the lastName property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * Sets the value of the lastName property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setLastName(String value) {
    this.lastName = value;
  }

  /**
   * Gets the value of the firstName property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * Sets the value of the firstName property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setFirstName(String value) {
    this.firstName = value;
  }

  /**
   * Gets the value of the client property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getClient() {
    return client;
  }

  /**
   * Sets the value of the client property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setClient(String value) {
    this.client = value;
  }

  /**
   * Gets the value of the birthday property.
   * 
   * @return
   *     possible object is
   *     {@link Calendar }
   *     
   */
  public Calendar getBirthday() {
    return birthday;
  }

  /**
   * Sets the value of the birthday property.
   * 
   * @param value
   *     allowed object is
   *     {@link Calendar }
   *     
   */
  public void setBirthday(Calendar value) {
    this.birthday = value;
  }

  /**
   * Gets the value of the language property.
   * 
   * @return
   *     possible object is
   *     {@link Long }
   *     
   */
  public Long getLanguage() {
    return language;
  }

  /**
   * Sets the value of the language property.
   * 
   * @param value
   *     allowed object is
   *     {@link Long }
   *     
   */
  public void setLanguage(Long value) {
    this.language = value;
  }

  /**
   * Gets the value of the mainAddress property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getMainAddress() {
    return mainAddress;
  }

  /**
   * Sets the value of the mainAddress property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setMainAddress(String value) {
    this.mainAddress = value;
  }

  /**
   * Gets the value of the zipCode property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getZipCode() {
    return zipCode;
  }

  /**
   * Sets the value of the zipCode property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setZipCode(String value) {
    this.zipCode = value;
  }

  /**
   * Gets the value of the place property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getPlace() {
    return place;
  }

  /**
   * Sets the value of the place property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setPlace(String value) {
    this.place = value;
  }

  /**
   * Gets the value of the country property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getCountry() {
    return country;
  }

  /**
   * Sets the value of the country property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setCountry(String value) {
    this.country = value;
  }

  /**
   * Gets the value of the selected property.
   * 
   * @return
   *     possible object is
   *     {@link Boolean }
   *     
   */
  public Boolean isSelected() {
    // Named isX although the type is a Boolean wrapper; this works because JAXB uses field access
    // here.
    return selected;
  }

  /**
   * Sets the value of the selected property.
   * 
   * @param value
   *     allowed object is
   *     {@link Boolean }
   *     
   */
  public void setSelected(Boolean value) {
    this.selected = value;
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
