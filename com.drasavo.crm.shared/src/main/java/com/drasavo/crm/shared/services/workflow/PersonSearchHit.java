package com.drasavo.crm.shared.services.workflow;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for personSearchHit complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="personSearchHit">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PersonNr" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Id2" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Id3" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Id4" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Outline" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Font" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Icon" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CardholderId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RelationshipId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ADVCustomerNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CustomerId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FirstName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Type" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BusinessUnit" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Client" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CompanyShortName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RelationName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Company" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GSIID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Status" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="LastChange" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Birthday" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Language" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Position" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Influence" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="Rating" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="MainAccountManager" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Phone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Mobile" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EMail" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RegisteredAt" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         &lt;element name="Street" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ZIPCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="City" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Country" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="LastVisitor" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "personSearchHit", namespace = "http://crm.example/crm/shared/services/workflow/model_1_0_0/", propOrder = { "personNr", "id2", "id3", "id4", "outline", "font", "icon", "cardholderId", "relationshipId", "advCustomerNumber", "customerId", "name", "firstName", "type", "businessUnit",
    "client", "companyShortName", "relationName", "company", "gsiid", "status", "lastChange", "birthday", "language", "position", "influence", "rating", "mainAccountManager", "phone", "mobile", "eMail", "registeredAt", "street", "zipCode", "city", "country", "lastVisitor" })
public class PersonSearchHit implements Serializable {

  // Fields are bound by JAXB through field access, so the XML element names come from the
  // annotations, not from the getter names.
  private static final long serialVersionUID = 1L;

  // All elements are optional in the schema, so every field is a wrapper type and may be null
  // after unmarshalling.
  @XmlElement(name = "PersonNr")
  protected Long personNr;

  @XmlElement(name = "Id2")
  protected Long id2;

  @XmlElement(name = "Id3")
  protected Long id3;

  @XmlElement(name = "Id4")
  protected Long id4;

  @XmlElement(name = "Outline")
  protected String outline;

  @XmlElement(name = "Font")
  protected String font;

  @XmlElement(name = "Icon")
  protected String icon;

  @XmlElement(name = "CardholderId")
  protected String cardholderId;

  @XmlElement(name = "RelationshipId")
  protected String relationshipId;

  // Element name ADVCustomerNumber differs from the field name; the getter and setter use the ADV
  // spelling, so keep all three in step when renaming.
  @XmlElement(name = "ADVCustomerNumber")
  protected String advCustomerNumber;

  @XmlElement(name = "CustomerId")
  protected String customerId;

  @XmlElement(name = "Name")
  protected String name;

  @XmlElement(name = "FirstName")
  protected String firstName;

  @XmlElement(name = "Type")
  protected String type;

  @XmlElement(name = "BusinessUnit")
  protected Long businessUnit;

  @XmlElement(name = "Client")
  protected String client;

  @XmlElement(name = "CompanyShortName")
  protected String companyShortName;

  @XmlElement(name = "RelationName")
  protected String relationName;

  @XmlElement(name = "Company")
  protected String company;

  // Element GSIID maps to field gsiid; the propOrder entry must name the field, not the element.
  @XmlElement(name = "GSIID")
  protected String gsiid;

  @XmlElement(name = "Status")
  protected Long status;

  // Declared as String on the wire and converted to Calendar by Adapter1; the schema type is
  // xs:date, so only the date part is expected in XML.
  @XmlElement(name = "LastChange", type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar lastChange;

  // Same date mapping as lastChange: the XML value is a String handled by Adapter1.
  @XmlElement(name = "Birthday", type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar birthday;

  @XmlElement(name = "Language")
  protected Long language;

  @XmlElement(name = "Position")
  protected Long position;

  @XmlElement(name = "Influence")
  protected Long influence;

  @XmlElement(name = "Rating")
  protected Long rating;

  @XmlElement(name = "MainAccountManager")
  protected String mainAccountManager;

  @XmlElement(name = "Phone")
  protected String phone;

  @XmlElement(name = "Mobile")
  protected String mobile;

  // Field eMail keeps a lowercase e with a capital M; propOrder lists "eMail", and a rename there
  // must match exactly or JAXB rejects the type.
  @XmlElement(name = "EMail")
  protected String eMail;

  // Same date mapping through Adapter1 as the other Calendar fields.
  @XmlElement(name = "RegisteredAt", type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar registeredAt;

  @XmlElement(name = "Street")
  protected String street;

  // Element ZIPCode maps to field zipCode; the accessors use the ZIP spelling.
  @XmlElement(name = "ZIPCode")
  protected String zipCode;

  @XmlElement(name = "City")
  protected String city;

  @XmlElement(name = "Country")
  protected Long country;

  // Same date mapping through Adapter1; four Calendar fields share this adapter.
  @XmlElement(name = "LastVisitor", type = String.class)
  @XmlJavaTypeAdapter(Adapter1.class)
  @XmlSchemaType(name = "date")
  protected Calendar lastVisitor;

  /**
   * Gets the value of the personNr property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getPersonNr() {
    // Returns the stored Calendar reference, not a copy, so changes by a caller alter this hit.
    return personNr;
  }

  /**
   * Sets the value of the personNr property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setPersonNr(Long value) {
    this.personNr = value;
  }

  /**
   * Gets the value of the id2 property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getId2() {
    return id2;
  }

  /**
   * Sets the value of the id2 property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setId2(Long value) {
    this.id2 = value;
  }

  /**
   * Gets the value of the id3 property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getId3() {
    return id3;
  }

  /**
   * Sets the value of the id3 property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setId3(Long value) {
    this.id3 = value;
  }

  /**
   * Gets the value of the id4 property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getId4() {
    return id4;
  }

  /**
   * Sets the value of the id4 property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setId4(Long value) {
    this.id4 = value;
  }

  /**
   * Gets the value of the outline property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getOutline() {
    return outline;
  }

  /**
   * Sets the value of the outline property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setOutline(String value) {
    this.outline = value;
  }

  /**
   * Gets the value of the font property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFont() {
    return font;
  }

  /**
   * Sets the value of the font property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFont(String value) {
    this.font = value;
  }

  /**
   * Gets the value of the icon property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getIcon() {
    return icon;
  }

  /**
   * Sets the value of the icon property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setIcon(String value) {
    this.icon = value;
  }

  /**
   * Gets the value of the cardholderId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCardholderId() {
    return cardholderId;
  }

  /**
   * Sets the value of the cardholderId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCardholderId(String value) {
    this.cardholderId = value;
  }

  /**
   * Gets the value of the relationshipId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRelationshipId() {
    return relationshipId;
  }

  /**
   * Sets the value of the relationshipId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRelationshipId(String value) {
    this.relationshipId = value;
  }

  /**
   * Gets the value of the advCustomerNumber property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getADVCustomerNumber() {
    return advCustomerNumber;
  }

  /**
   * Sets the value of the advCustomerNumber property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setADVCustomerNumber(String value) {
    this.advCustomerNumber = value;
  }

  /**
   * Gets the value of the customerId property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCustomerId() {
    return customerId;
  }

  /**
   * Sets the value of the customerId property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCustomerId(String value) {
    this.customerId = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the firstName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFirstName() {
    return firstName;
  }

  /**
   * Sets the value of the firstName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFirstName(String value) {
    this.firstName = value;
  }

  /**
   * Gets the value of the type property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getType() {
    return type;
  }

  /**
   * Sets the value of the type property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setType(String value) {
    this.type = value;
  }

  /**
   * Gets the value of the businessUnit property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getBusinessUnit() {
    return businessUnit;
  }

  /**
   * Sets the value of the businessUnit property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setBusinessUnit(Long value) {
    this.businessUnit = value;
  }

  /**
   * Gets the value of the client property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getClient() {
    return client;
  }

  /**
   * Sets the value of the client property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setClient(String value) {
    this.client = value;
  }

  /**
   * Gets the value of the companyShortName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCompanyShortName() {
    return companyShortName;
  }

  /**
   * Sets the value of the companyShortName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCompanyShortName(String value) {
    this.companyShortName = value;
  }

  /**
   * Gets the value of the relationName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getRelationName() {
    return relationName;
  }

  /**
   * Sets the value of the relationName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setRelationName(String value) {
    this.relationName = value;
  }

  /**
   * Gets the value of the company property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCompany() {
    return company;
  }

  /**
   * Sets the value of the company property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCompany(String value) {
    this.company = value;
  }

  /**
   * Gets the value of the gsiid property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getGSIID() {
    return gsiid;
  }

  /**
   * Sets the value of the gsiid property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setGSIID(String value) {
    this.gsiid = value;
  }

  /**
   * Gets the value of the status property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getStatus() {
    return status;
  }

  /**
   * Sets the value of the status property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setStatus(Long value) {
    this.status = value;
  }

  /**
   * Gets the value of the lastChange property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getLastChange() {
    return lastChange;
  }

  /**
   * Sets the value of the lastChange property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setLastChange(Calendar value) {
    // Stores the given Calendar reference as is; the caller keeps a shared reference to it.
    this.lastChange = value;
  }

  /**
   * Gets the value of the birthday property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getBirthday() {
    return birthday;
  }

  /**
   * Sets the value of the birthday property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setBirthday(Calendar value) {
    this.birthday = value;
  }

  /**
   * Gets the value of the language property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getLanguage() {
    return language;
  }

  /**
   * Sets the value of the language property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setLanguage(Long value) {
    this.language = value;
  }

  /**
   * Gets the value of the position property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getPosition() {
    return position;
  }

  /**
   * Sets the value of the position property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setPosition(Long value) {
    this.position = value;
  }

  /**
   * Gets the value of the influence property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getInfluence() {
    return influence;
  }

  /**
   * Sets the value of the influence property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setInfluence(Long value) {
    this.influence = value;
  }

  /**
   * Gets the value of the rating property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getRating() {
    return rating;
  }

  /**
   * Sets the value of the rating property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setRating(Long value) {
    this.rating = value;
  }

  /**
   * Gets the value of the mainAccountManager property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMainAccountManager() {
    return mainAccountManager;
  }

  /**
   * Sets the value of the mainAccountManager property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMainAccountManager(String value) {
    this.mainAccountManager = value;
  }

  /**
   * Gets the value of the phone property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPhone() {
    return phone;
  }

  /**
   * Sets the value of the phone property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPhone(String value) {
    this.phone = value;
  }

  /**
   * Gets the value of the mobile property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getMobile() {
    return mobile;
  }

  /**
   * Sets the value of the mobile property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setMobile(String value) {
    this.mobile = value;
  }

  /**
   * Gets the value of the eMail property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getEMail() {
    return eMail;
  }

  /**
   * Sets the value of the eMail property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setEMail(String value) {
    this.eMail = value;
  }

  /**
   * Gets the value of the registeredAt property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getRegisteredAt() {
    return registeredAt;
  }

  /**
   * Sets the value of the registeredAt property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setRegisteredAt(Calendar value) {
    this.registeredAt = value;
  }

  /**
   * Gets the value of the street property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getStreet() {
    return street;
  }

  /**
   * Sets the value of the street property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setStreet(String value) {
    this.street = value;
  }

  /**
   * Gets the value of the zipCode property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getZIPCode() {
    return zipCode;
  }

  /**
   * Sets the value of the zipCode property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setZIPCode(String value) {
    this.zipCode = value;
  }

  /**
   * Gets the value of the city property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getCity() {
    return city;
  }

  /**
   * Sets the value of the city property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setCity(String value) {
    this.city = value;
  }

  /**
   * Gets the value of the country property.
   * 
   * @return possible object is {@link Long }
   * 
   */
  public Long getCountry() {
    return country;
  }

  /**
   * Sets the value of the country property.
   * 
   * @param value
   *          allowed object is {@link Long }
   * 
   */
  public void setCountry(Long value) {
    this.country = value;
  }

  /**
   * Gets the value of the lastVisitor property.
   * 
   * @return possible object is {@link Calendar }
   * 
   */
  public Calendar getLastVisitor() {
    return lastVisitor;
  }

  /**
   * Sets the value of the lastVisitor property.
   * 
   * @param value
   *          allowed object is {@link Calendar }
   * 
   */
  public void setLastVisitor(Calendar value) {
    this.lastVisitor = value;
  }

}
